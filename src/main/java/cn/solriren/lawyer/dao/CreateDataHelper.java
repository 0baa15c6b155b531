/*
 * Fills the app's lookup tables with fixed seed rows by handing newly built entity objects to
 * ORMLite DAOs that the caller supplies. Each public static method seeds one table: it builds each
 * row from a code and a display label and calls create once per row. City rows also carry a pinyin
 * name and their province code. The methods share no state and can run in any order. Failures are
 * printed, not thrown, so a caller cannot tell whether seeding finished.
 */
package cn.solriren.lawyer.dao;

import cn.solriren.lawyer.db.table.BankTb;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ContractTypeTb;
import cn.solriren.lawyer.db.table.EnterpriseScaleTb;
import cn.solriren.lawyer.db.table.EnterpriseTypeTb;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.db.table.ServicePeriodTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * 初始化数据
 */
public class CreateDataHelper {
	// 插入省份信息
	public static void insertProvince(Dao<ProvinceTb, Integer> dao) {
		// Rows are inserted one create call at a time with no transaction. If a create throws, the
		// provinces stored before it stay in the table and the later ones are skipped.
		try {
			ProvinceTb p0 = new ProvinceTb("1001", "湖北省");
			dao.create(p0);

			ProvinceTb p = new ProvinceTb("1002", "湖南省");
			dao.create(p);

			ProvinceTb p1 = new ProvinceTb("1003", "广东省");
			dao.create(p1);

			ProvinceTb p2 = new ProvinceTb("1004", "北京市");
			dao.create(p2);

			ProvinceTb p3 = new ProvinceTb("1005", "上海市");
			dao.create(p3);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 插入城市信息
	public static void insertCity(Dao<CityTb, Integer> dao) {
		try {
			// The first four digits of each city code repeat the province code that is passed as
			// the last argument: "100101" belongs to "1001", and "100302" belongs to "1003".
			CityTb c01 = new CityTb("100101", "武汉", "wuhan", "1001");
			dao.create(c01);

			CityTb c02 = new CityTb("100102", "黄冈", "huanggang", "1001");
			dao.create(c02);

			CityTb c1 = new CityTb("100201", "长沙", "changsha", "1002");
			dao.create(c1);

			CityTb c2 = new CityTb("100301", "广州", "guangzhou", "1003");
			dao.create(c2);

			CityTb c3 = new CityTb("100302", "深圳", "shenzhen", "1003");
			dao.create(c3);

			CityTb c4 = new CityTb("100401", "北京", "beijing", "1004");
			dao.create(c4);

			CityTb c5 = new CityTb("100501", "上海", "shanghai", "1005");
			dao.create(c5);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 插入父案件类型信息
	public static void insertParentCase(Dao<ParentCaseTypeTb, Integer> dao) {
		// Parent case type codes run from "1" to "7", one for each top-level category, and the
		// last one is the catch-all category.
		try {

			ParentCaseTypeTb pt1 = new ParentCaseTypeTb("1", "民事");
			dao.create(pt1);

			ParentCaseTypeTb pt2 = new ParentCaseTypeTb("2", "刑事");
			dao.create(pt2);

			ParentCaseTypeTb pt3 = new ParentCaseTypeTb("3", "行政");
			dao.create(pt3);

			ParentCaseTypeTb pt4 = new ParentCaseTypeTb("4", "公司");
			dao.create(pt4);

			ParentCaseTypeTb pt5 = new ParentCaseTypeTb("5", "知识产权");
			dao.create(pt5);

			ParentCaseTypeTb pt6 = new ParentCaseTypeTb("6", "执行委托");
			dao.create(pt6);

			ParentCaseTypeTb pt7 = new ParentCaseTypeTb("7", "其他");
			dao.create(pt7);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 插入银行卡信息
	public static void insertBank(Dao<BankTb, Integer> dao) {
		// Each bank row stores a three-digit code, the bank's display name and a card number
		// string with its spaces kept in.
		try {

			BankTb b0 = new BankTb("101", "建设银行","6225 8878 5936 8292");
			dao.create(b0);

			BankTb b1 = new BankTb("102", "招商银行","6225 8878 5936 8293");
			dao.create(b1);

			BankTb b2 = new BankTb("103", "工商银行","6225 8878 5936 8294");
			dao.create(b2);

			BankTb b3 = new BankTb("104", "农业银行","6225 8878 5936 8295");
			dao.create(b3);

			BankTb b4 = new BankTb("105", "中国邮政储蓄银行","6225 8878 5936 8296");
			dao.create(b4);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 插入子案件类型信息
	public static void insertSubCase(Dao<SubCaseTypeTb, Integer> dao) {

	}

	// 插入服务期限
	public static void insertPeriod(Dao<ServicePeriodTb, Integer> dao) {
		try {
			// Period codes "1" to "6" follow rising duration, from under half a year to over ten
			// years, so sorting by code also sorts by length.
			ServicePeriodTb sp1 = new ServicePeriodTb("1", "半年以下");
			dao.create(sp1);

			ServicePeriodTb sp2 = new ServicePeriodTb("2", "半年~1年");
			dao.create(sp2);

			ServicePeriodTb sp3 = new ServicePeriodTb("3", "1年~2年");
			dao.create(sp3);

			ServicePeriodTb sp4 = new ServicePeriodTb("4", "2年~5年");
			dao.create(sp4);

			ServicePeriodTb sp5 = new ServicePeriodTb("5", "5年~10年");
			dao.create(sp5);

			ServicePeriodTb sp6 = new ServicePeriodTb("6", "10年以上");
			dao.create(sp6);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 插入合同类型
	public static void insertContract(Dao<ContractTypeTb, Integer> dao) {
		try {
			ContractTypeTb ct1 = new ContractTypeTb("1", "合同类型1");
			dao.create(ct1);

			ContractTypeTb ct2 = new ContractTypeTb("2", "合同类型2");
			dao.create(ct2);

			ContractTypeTb ct3 = new ContractTypeTb("3", "合同类型3");
			dao.create(ct3);

			ContractTypeTb ct4 = new ContractTypeTb("4", "合同类型4");
			dao.create(ct4);

			ContractTypeTb ct5 = new ContractTypeTb("5", "合同类型5");
			dao.create(ct5);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 企业规模
	public static void insertCompanyScale(Dao<EnterpriseScaleTb, Integer> dao) {
		try {
			// Scale codes "1" to "5" rise with headcount, and neighbouring labels share their
			// boundary values, such as 100 and 500.
			EnterpriseScaleTb et1 = new EnterpriseScaleTb("1", "100人以下");
			dao.create(et1);

			EnterpriseScaleTb et2 = new EnterpriseScaleTb("2", "100~500人");
			dao.create(et2);

			EnterpriseScaleTb et3 = new EnterpriseScaleTb("3", "500~1000人");
			dao.create(et3);

			EnterpriseScaleTb et4 = new EnterpriseScaleTb("4", "1000~5000人");
			dao.create(et4);

			EnterpriseScaleTb et5 = new EnterpriseScaleTb("5", "5000人以上");
			dao.create(et5);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 企业类型
	public static void insertCompanyType(Dao<EnterpriseTypeTb, Integer> dao) {
		try {
			// The loop makes five rows. For i = 0 the code is "1" and the label ends in 1, and for
			// i = 4 both end in 5. Prefixing the empty string turns the number into text.
			for (int i = 0; i < 5; i++) {
				EnterpriseTypeTb es = new EnterpriseTypeTb("" + (i + 1), "企业类型"
						+ (i + 1));
				dao.create(es);
			}
		} catch (SQLException e) {
			// A failing create ends the loop, so the rows after it are never attempted.
			e.printStackTrace();
		}
	}

}
