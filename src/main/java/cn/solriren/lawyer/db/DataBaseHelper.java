/*
 * Owns the app's single SQLite database through ORMLite. getHelper builds one shared instance,
 * onCreate creates the thirteen entity tables, and onUpgrade drops those same thirteen tables and
 * then calls onCreate again. Any version change therefore discards every stored row, including the
 * MyBankCardTb table, and leaves empty tables that the seeding code must refill. getDao hands out
 * DAOs from a per-instance map, so repeated calls for one entity return the same object. Callers
 * must go through getHelper because the constructor is private.
 */
package cn.solriren.lawyer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.db.table.BankTb;
import cn.solriren.lawyer.db.table.BannerTb;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.db.table.ContractTypeTb;
import cn.solriren.lawyer.db.table.CountyTb;
import cn.solriren.lawyer.db.table.EnterpriseScaleTb;
import cn.solriren.lawyer.db.table.EnterpriseTypeTb;
import cn.solriren.lawyer.db.table.MyBankCardTb;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.db.table.ServicePeriodTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库辅助类,单例模式
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
	// 数据库名称
	private static final String DATABASE_NAME = "niuniu_lawyer.db";
	// 全局上下文
	private final Context ctx;
	// 数据操作对象的映射集合
	private Map<String, Dao> daos = new HashMap<String, Dao>();
	// 数据库操作本类的实例对象
	private static DataBaseHelper instance;

	/**
	 * Constructor.
	 */
	private DataBaseHelper(Context ctx, int dbVersion) {
		// Passing null as the cursor factory keeps SQLite's default. The version given here
		// decides whether onCreate or onUpgrade runs when the database is opened.
		super(ctx, DATABASE_NAME, null, dbVersion);
		this.ctx = ctx;
	}

	/**
	 * 获取数据库操作帮助者的实例
	 * 
	 * @param context
	 *            全局上下文
	 * @param dbVersion
	 *            版本
	 * @return 数据库帮助者实例
	 */
	public synchronized static DataBaseHelper getHelper(Context context,
			int dbVersion) {
		// Only the first call builds the helper, so the context and dbVersion from that call are
		// the ones used. Later calls get the same instance whatever arguments they pass.
		if (instance == null) {
			synchronized (DataBaseHelper.class) {
				if (instance == null)
					instance = new DataBaseHelper(context, dbVersion);
			}
		}
		return instance;
	}

	/**
	 * 创建表
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
		// Tables are created in the listed order. If one throws, the rest are skipped and the
		// exception is only printed, so opening the database still succeeds with a partial schema.
		try {

			// 创建Banner table
			TableUtils.createTable(connectionSource, BannerTb.class);
			// 创建省份table
			TableUtils.createTable(connectionSource, ProvinceTb.class);
			// 创建城市table
			TableUtils.createTable(connectionSource, CityTb.class);
			// 创建区县
			TableUtils.createTable(connectionSource, CountyTb.class);
			// 创建银行卡信息
			TableUtils.createTable(connectionSource, BankTb.class);
			// 创建我的银行卡信息
			TableUtils.createTable(connectionSource, MyBankCardTb.class);
			// 创建合同类型
			TableUtils.createTable(connectionSource, ContractTypeTb.class);
			// 创建企业类型
			TableUtils.createTable(connectionSource, EnterpriseTypeTb.class);
			// 创建企业规模
			TableUtils.createTable(connectionSource, EnterpriseScaleTb.class);
			// 创建父案件类型
			TableUtils.createTable(connectionSource, ParentCaseTypeTb.class);
			// 创建子案件类型
			TableUtils.createTable(connectionSource, SubCaseTypeTb.class);
			// 创建服务期限
			TableUtils.createTable(connectionSource, ServicePeriodTb.class);
			// 创建咨询价格数据
			TableUtils.createTable(connectionSource, ConsultPriceTb.class);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新数据库
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// 运行的时候, 只更新数据库的话, 会走这里
		Lg.print("database_update", "数据库版本更新");
		// Every table is dropped with errors ignored, so a table missing from the old schema does
		// not stop the upgrade. onCreate then recreates all thirteen tables empty.
		try {

			// 清空数据库中的数据
			// 删除Banner表数据
			TableUtils.dropTable(connectionSource, BannerTb.class, true);
			// 删除省份表数据
			TableUtils.dropTable(connectionSource, ProvinceTb.class, true);
			// 删除城市表数据
			TableUtils.dropTable(connectionSource, CityTb.class, true);
			// 删除合同类型表数据
			TableUtils.dropTable(connectionSource, ContractTypeTb.class, true);
			// 删除企业规模表数据
			TableUtils.dropTable(connectionSource, EnterpriseScaleTb.class,
					true);
			// 删除企业类型表数据
			TableUtils
					.dropTable(connectionSource, EnterpriseTypeTb.class, true);
			// 删除服务期限表数据
			TableUtils.dropTable(connectionSource, ServicePeriodTb.class, true);
			// 删除父案件类型表数据
			TableUtils.dropTable(connectionSource, ParentCaseTypeTb.class, true);
			// 删除子案件类型表数据
			TableUtils.dropTable(connectionSource, SubCaseTypeTb.class, true);
			// 删除区县表数据
			TableUtils.dropTable(connectionSource, CountyTb.class, true);
			// 删除银行卡信息数据
			TableUtils.dropTable(connectionSource, BankTb.class, true);
			// 删除我的银行卡信息数据
			TableUtils.dropTable(connectionSource, MyBankCardTb.class, true);
			// 删除咨询价格数据
			TableUtils.dropTable(connectionSource, ConsultPriceTb.class, true);
			// 创建表
			onCreate(sqLiteDatabase, connectionSource);

		} catch (SQLException e) {
			e.printStackTrace();
			// The message records both versions, for example "from version 3 to new 4", so a
			// failed upgrade can be matched to its version change.
			Log.e(DataBaseHelper.class.getName(),
					"Unable to upgrade database from version " + oldVersion
							+ " to new " + newVersion, e);
		}
	}

	/**
	 * 创建配置好的数据操作对象
	 */
	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		// DAOs are keyed by the entity's simple class name, so ProvinceTb.class and CityTb.class
		// each get their own cached entry.
		String className = clazz.getSimpleName();

		if (daos.containsKey(className))
			dao = daos.get(className);

		// On a miss, the DAO comes from OrmLiteSqliteOpenHelper and is stored, so a later request
		// for the same class skips that lookup. The method lock stops two threads from storing
		// different DAOs under one key.
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}

	/**
	 * 释放资源
	 */
	@Override
	public void close() {
		// super.close shuts the connection source that every cached DAO was built on.
		super.close();
		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
	}

}
