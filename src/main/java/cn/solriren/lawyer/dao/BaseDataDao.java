/*
 * Keeps locally stored reference data (banners, provinces, cities, counties, case types, contract
 * types, company scales and types, service periods, banks and consult prices) in step with an
 * InitDataResponse, and reads sorted lists back out of the same ORMLite tables. The constructor
 * binds one Dao per table from a shared DataBaseHelper. updateData then runs every per-table
 * update inside a single transaction. Each update walks its list from the response: rows flagged
 * isDelete are removed, other rows are updated in place when their id already exists and inserted
 * otherwise. The query methods mostly sort by sortNum descending and return null when SQLite
 * reports an error.
 */
package cn.solriren.lawyer.dao;

import android.content.Context;

import cn.android_mobile.toolkit.Hanyu;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.db.DataBaseHelper;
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
import cn.solriren.lawyer.model.response.InitDataResponse;
import cn.solriren.lawyer.model.response.InitDataResponse.InitDataResult;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every Dao field is assigned once in the constructor and shared by the update and query methods
 * below.
 */
public class BaseDataDao {
	private static final String TAG = "BaseDataDao";
	private DataBaseHelper helper;
	private Dao<BannerTb, Integer> bannerDao;
	private Dao<ProvinceTb, Integer> provinceDao;
	private Dao<CityTb, Integer> cityDao;
	private Dao<EnterpriseScaleTb, Integer> scaleDao;
	private Dao<EnterpriseTypeTb, Integer> companyTypeDao;
	private Dao<ServicePeriodTb, Integer> periodDao;
	private Dao<ParentCaseTypeTb, Integer> parentCaseDao;
	private Dao<ContractTypeTb, Integer> contractDao;
	private Dao<SubCaseTypeTb, Integer> subCaseDao;
	private Dao<CountyTb, Integer> countyDao;
	private Dao<BankTb, Integer> bankDao;
	private Dao<MyBankCardTb, Integer> myBankCardDao;
	private Dao<ConsultPriceTb, Integer> consultPriceDao;

	/**
	 * The context is cast to NActivity so that its package versionCode can be passed to
	 * DataBaseHelper.getHelper, so any other Context type fails with ClassCastException. If getDao
	 * throws part-way, the error is printed and the fields not yet reached stay null.
	 */
	public BaseDataDao(Context context) {
		try {
			helper = DataBaseHelper.getHelper(context,
					((NActivity) context).getPackageInfo().versionCode);
			bannerDao = helper.getDao(BannerTb.class);
			provinceDao = helper.getDao(ProvinceTb.class);
			cityDao = helper.getDao(CityTb.class);
			scaleDao = helper.getDao(EnterpriseScaleTb.class);
			companyTypeDao = helper.getDao(EnterpriseTypeTb.class);
			periodDao = helper.getDao(ServicePeriodTb.class);
			parentCaseDao = helper.getDao(ParentCaseTypeTb.class);
			contractDao = helper.getDao(ContractTypeTb.class);
			subCaseDao = helper.getDao(SubCaseTypeTb.class);
			countyDao = helper.getDao(CountyTb.class);
			bankDao = helper.getDao(BankTb.class);
			myBankCardDao = helper.getDao(MyBankCardTb.class);
			consultPriceDao = helper.getDao(ConsultPriceTb.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateData(final InitDataResponse res) {
		try {
			// Each update method catches its own SQLException, so a SQL failure in one table is
			// printed and does not undo the other tables. A runtime exception thrown out of
			// call(), such as a NumberFormatException from updateConsultPrice, makes
			// callInTransaction roll back the whole batch and is then reported as a SQLException.
			TransactionManager.callInTransaction(helper.getConnectionSource(),
					new Callable<Void>() {

						@Override
						public Void call() throws Exception {
							// Parent tables are handled before their children. updateProvince runs
							// before updateCity and updateCounty, and updateParentCase runs before
							// updateSubCase. Suppose province 5 is flagged for deletion in the
							// same response that adds a city of province 5: the cascading delete
							// runs first, and the new city is inserted afterwards, so it is kept.
							updateBanner(res.result);
							updateProvince(res.result);
							updateContractType(res.result);

							updateCompanyScale(res.result);
							updateCompanyType(res.result);
							updatePeriod(res.result);
							updateParentCase(res.result);
							updateBank(res.result);

							updateCity(res.result);
							updateSubCase(res.result);
							updateCounty(res.result);
							updateConsultPrice(res.result);
							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps this table at a single row. The method reuses the stored row as a starting point,
	 * deletes everything, overwrites each fee for which StringUtils.isNull is false, and then
	 * inserts the merged row. For example, stored values phoneConsultFee 50 and quickConsultFee
	 * 20, with a response of phoneConsultFee null and quickConsultFee "30", give a new row with 50
	 * and 30.
	 */
	private void updateConsultPrice(InitDataResult result) {

		try {
			ConsultPriceTb consultPrice = new ConsultPriceTb();
			// Guarding with countOf keeps queryForAll().get(0) from being called on an empty
			// table. On a first run the fields start from a fresh ConsultPriceTb.
			if (consultPriceDao.countOf() > 0) {
				consultPrice = consultPriceDao.queryForAll().get(0);
				consultPriceDao
						.executeRawNoArgs("delete from tb_consult_price");
			}

			// Integer.parseInt throws NumberFormatException on non-numeric text. That exception is
			// not a SQLException, so it escapes this method and reaches the transaction in
			// updateData.
			if (!StringUtils.isNull(result.phoneConsultFee)) {
				consultPrice.phoneConsultFee = Integer
						.parseInt(result.phoneConsultFee);
			}

			if (!StringUtils.isNull(result.quickConsultFee)) {
				consultPrice.quickConsultFee = Integer
						.parseInt(result.quickConsultFee);
			}

			if (!StringUtils.isNull(result.autoOperationDay)) {
				consultPrice.autoOperationDay = Integer
						.parseInt(result.autoOperationDay);
			}

			consultPriceDao.create(consultPrice);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts each banner by adId. A banner flagged isDelete is only ever deleted and never
	 * inserted, even when it is not yet stored.
	 */
	private void updateBanner(InitDataResult result) {
		try {
			int size = result.banner.size();
			for (int i = 0; i < size; i++) {
				BannerTb bannerData = result.banner.get(i);
				if (bannerData.isDelete) {
					bannerDao.executeRaw("delete from tb_banner where adId = ?",
							String.valueOf(bannerData.adId));
				} else {
					// count(*) comes back as text in the first column of the first row, which is
					// why it goes through Integer.parseInt before the insert-or-update choice.
					GenericRawResults<String[]> rawResults = bannerDao.queryRaw("select count(*) from tb_banner where adId = ?",
							String.valueOf(bannerData.adId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					if (count > 0) {
						// An existing banner keeps its row; only photo, linkAddress and sort are
						// overwritten. Each value is bound as text through String.valueOf, which
						// turns a null field into the string "null".
						bannerDao
								.executeRaw("update tb_banner set photo = ?,"
										+ "linkAddress = ?,"
										+ "sort = ? where adId = ?",
										String.valueOf(bannerData.photo),
										String.valueOf(bannerData.linkAddress),
										String.valueOf(bannerData.sort),
										String.valueOf(bannerData.adId));
					} else {
						bannerDao.create(bannerData);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts provinces by provinceId. A deletion cascades by hand to that province's cities and
	 * their counties.
	 */
	private void updateProvince(InitDataResult result) {
		try {
			int size = result.provinces.size();
			for (int i = 0; i < size; i++) {
				ProvinceTb data = result.provinces.get(i);
				if (data.isDelete) {
					// Counties are removed first because the subquery finds their cityIds through
					// tb_city. Once the cities are gone, that subquery would match nothing.
					countyDao
							.executeRaw("delete from tb_county where cityId in (select cityId from tb_city where provinceId = ?)",
									String.valueOf(data.provinceId));

					cityDao.executeRaw("delete from tb_city where provinceId = ?",
							String.valueOf(data.provinceId));
					provinceDao
							.executeRaw("delete from tb_province where provinceId = ?",
									String.valueOf(data.provinceId));
				} else {
					GenericRawResults<String[]> rawResults = provinceDao.queryRaw("select count(*) from tb_province where provinceId = ?",
							String.valueOf(data.provinceId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						provinceDao
								.executeRaw("update tb_province set provinceName = ?, sortNum = ? where provinceId = ?",
										String.valueOf(data.provinceName),
										String.valueOf(data.sortNum),
										String.valueOf(data.provinceId));
					} else {
						provinceDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			// The message is also logged under its own tag before the stack trace is printed.
			Lg.print("fwd_test", String.valueOf(e.getLocalizedMessage()));
			e.printStackTrace();
		}
	}

	/**
	 * Upserts cities by cityId. A deletion removes that city's counties first.
	 */
	private void updateCity(InitDataResult result) {
		try {
			int size = result.cities.size();
			Hanyu hanyu = new Hanyu();
			for (int i = 0; i < size; i++) {
				CityTb data = result.cities.get(i);
				// The pinyin of cityName is computed for every row before the branch, so both the
				// update and the insert store it. queryCitysByKeyWord searches this column.
				data.pinyin = hanyu.getStringPinYin(data.cityName);
				if (data.isDelete) {
					countyDao.executeRaw("delete from tb_county where cityId = ?",
							String.valueOf(data.cityId));
					cityDao.executeRaw("delete from tb_city where cityId = ?",
							String.valueOf(data.cityId));
				} else {
					GenericRawResults<String[]> rawResults = cityDao.queryRaw("select count(*) from tb_city where cityId = ?",
							String.valueOf(data.cityId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						// isRun is written straight into the SQL as the literal 1 or 0, while the
						// other values are bound parameters.
						cityDao.executeRaw("update tb_city set cityName = ?, provinceId = ?, pinyin = ?"
								+ ", isRun = " + (data.isRun ? 1 : 0)
								+ ", sortNum = ? where cityId = ?",
								String.valueOf(data.cityName),
								String.valueOf(data.provinceId),
								String.valueOf(data.pinyin),
								String.valueOf(data.sortNum),
								String.valueOf(data.cityId));
					} else {
						cityDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts counties by countyId. The parent cityId is updated along with the name and sortNum.
	 */
	private void updateCounty(InitDataResult result) {
		try {
			int size = result.counties.size();
			for (int i = 0; i < size; i++) {
				CountyTb data = result.counties.get(i);
				if (data.isDelete) {
					countyDao.executeRaw("delete from tb_county where countyId = ?",
							String.valueOf(data.countyId));
				} else {
					GenericRawResults<String[]> rawResults = countyDao.queryRaw("select count(*) from tb_county where countyId = ?",
							String.valueOf(data.countyId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						countyDao.executeRaw("update tb_county set countyName = ?, cityId = ?, sortNum = ? where countyId = ?",
								String.valueOf(data.countyName),
								String.valueOf(data.cityId),
								String.valueOf(data.sortNum),
								String.valueOf(data.countyId));
					} else {
						countyDao.create(data);
					}
				}

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts service periods, matching the tb_period id column against getCode().
	 */
	private void updatePeriod(InitDataResult result) {
		try {
			int size = result.servingPeriod.size();
			for (int i = 0; i < size; i++) {
				ServicePeriodTb data = result.servingPeriod.get(i);
				// Appends "个月" to the period object held in the response before it is stored. For
				// example, "12" is saved as "12个月" by both the update and the insert path.
				data.period = data.period + "个月";
				if (data.isDelete) {
					periodDao.executeRaw("delete from tb_period where id = ?",
							String.valueOf(data.getCode()));
				} else {
					GenericRawResults<String[]> rawResults = periodDao.queryRaw("select count(*) from tb_period where id = ?",
							String.valueOf(data.getCode()));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						periodDao.executeRaw("update tb_period set period = ?, sortNum = ? where id = ?",
								String.valueOf(data.period),
								String.valueOf(data.sortNum),
								String.valueOf(data.getCode()));
					} else {
						periodDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts company scales, matching the id column against getCode(); only scale and sortNum
	 * change on update.
	 */
	private void updateCompanyScale(InitDataResult result) {
		try {
			int size = result.companyScale.size();
			for (int i = 0; i < size; i++) {
				EnterpriseScaleTb data = result.companyScale.get(i);
				if (data.isDelete) {
					scaleDao.executeRaw("delete from tb_company_scale where id = ?",
							String.valueOf(data.getCode()));
				} else {
					GenericRawResults<String[]> rawResults = scaleDao.queryRaw("select count(*) from tb_company_scale where id = ?",
							String.valueOf(data.getCode()));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						scaleDao.executeRaw("update tb_company_scale set scale = ?, sortNum = ? where id = ?",
								String.valueOf(data.scale),
								String.valueOf(data.sortNum),
								String.valueOf(data.getCode()));
					} else {
						scaleDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts company types, matching the id column against getCode(); only type and sortNum
	 * change on update.
	 */
	private void updateCompanyType(InitDataResult result) {
		try {
			int size = result.companyType.size();
			for (int i = 0; i < size; i++) {
				EnterpriseTypeTb data = result.companyType.get(i);
				if (data.isDelete) {
					companyTypeDao
							.executeRaw("delete from tb_company_type where id = ?",
									String.valueOf(data.getCode()));
				} else {
					GenericRawResults<String[]> rawResults = companyTypeDao.queryRaw("select count(*) from tb_company_type where id = ?",
							String.valueOf(data.getCode()));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						companyTypeDao
								.executeRaw("update tb_company_type set type = ?, sortNum = ? where id = ?",
										String.valueOf(data.type),
										String.valueOf(data.sortNum),
										String.valueOf(data.getCode()));
					} else {
						companyTypeDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts contract types, matching the tb_contract id column against getCode().
	 */
	private void updateContractType(InitDataResult result) {
		try {
			int size = result.contractType.size();
			for (int i = 0; i < size; i++) {
				ContractTypeTb data = result.contractType.get(i);
				if (data.isDelete) {
					contractDao.executeRaw("delete from tb_contract where id = ?",
							String.valueOf(data.getCode()));
				} else {
					GenericRawResults<String[]> rawResults = contractDao.queryRaw("select count(*) from tb_contract where id = ?",
							String.valueOf(data.getCode()));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						contractDao.executeRaw("update tb_contract set type = ?, sortNum = ? where id = ?",
								String.valueOf(data.type),
								String.valueOf(data.sortNum),
								String.valueOf(data.getCode()));
					} else {
						contractDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取合同类型的数据
	 * 
	 * @return
	 */
	public List<ContractTypeTb> queryContractTypeData() {
		List<ContractTypeTb> list = null;
		try {
			// Passing false to orderBy sorts sortNum descending. The method returns null if the
			// query fails.
			list = contractDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Upserts parent case types by caseTypeId. A deleted parent first loses every sub case whose
	 * parentTypeId matches it, and updateData runs this before updateSubCase.
	 */
	private void updateParentCase(InitDataResult result) {
		try {
			int size = result.caseType.size();
			for (int i = 0; i < size; i++) {
				ParentCaseTypeTb data = result.caseType.get(i);
				if (data.isDelete) {
					subCaseDao
							.executeRaw("delete from tb_sub_case where parentTypeId = ?",
									String.valueOf(data.caseTypeId));

					parentCaseDao
							.executeRaw("delete from tb_parent_case where caseTypeId = ?",
									String.valueOf(data.caseTypeId));
				} else {
					GenericRawResults<String[]> rawResults = parentCaseDao
							.queryRaw("select count(*) from tb_parent_case where caseTypeId = ?",
									String.valueOf(data.caseTypeId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						parentCaseDao
								.executeRaw("update tb_parent_case set caseTypeName = ?, sortNum = ? where caseTypeId = ?",
										String.valueOf(data.caseTypeName),
										String.valueOf(data.sortNum),
										String.valueOf(data.caseTypeId));
					} else {
						parentCaseDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts sub case types by their own caseTypeId. A deletion here removes only that sub case.
	 */
	private void updateSubCase(InitDataResult result) {
		try {
			int size = result.subCaseType.size();
			for (int i = 0; i < size; i++) {
				SubCaseTypeTb data = result.subCaseType.get(i);
				if (data.isDelete) {
					subCaseDao
							.executeRaw("delete from tb_sub_case where caseTypeId = ?",
									String.valueOf(data.caseTypeId));
				} else {
					GenericRawResults<String[]> rawResults = subCaseDao.queryRaw("select count(*) from tb_sub_case where caseTypeId = ?",
							String.valueOf(data.caseTypeId));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						// isCommon from the response is written into the isHot column by
						// concatenating its value into the SQL. That column is what
						// queryCommonCaseType filters on.
						subCaseDao.executeRaw("update tb_sub_case set caseTypeName = ?, parentTypeId = ?"
								+ ",isHot = " + data.isCommon
								+ ", sortNum = ? where caseTypeId = ?",
								String.valueOf(data.caseTypeName),
								String.valueOf(data.parentTypeId),
								String.valueOf(data.sortNum),
								String.valueOf(data.caseTypeId));
					} else {
						subCaseDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Upserts banks by id (getCode()). On update, the response's value field is written into the
	 * bankName column.
	 */
	private void updateBank(InitDataResult result) {
		try {
			int size = result.bank.size();
			for (int i = 0; i < size; i++) {
				BankTb data = result.bank.get(i);
				if (data.isDelete) {
					bankDao.executeRaw("delete from tb_bank where id = ?",
							String.valueOf(data.getCode()));
				} else {
					GenericRawResults<String[]> rawResults = bankDao.queryRaw("select count(*) from tb_bank where id = ?",
							String.valueOf(data.getCode()));
					int count = Integer.parseInt(rawResults.getResults().get(0)[0]);
					rawResults.close();
					if (count > 0) {
						bankDao.executeRaw("update tb_bank set bankName = ?, sortNum = ? where id = ?",
								String.valueOf(data.value),
								String.valueOf(data.sortNum),
								String.valueOf(data.getCode()));
					} else {
						bankDao.create(data);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public List<BankTb> queryBanksData() {
		List<BankTb> list = null;
		try {
			// The list is sorted by sortNum descending and is null on a SQL error.
			list = bankDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public List<BannerTb> getBannerData() {
		// Unlike the other lists, banners are sorted ascending by sort. If the query fails, the
		// empty list created here is returned instead of null.
		List<BannerTb> bannerList = new ArrayList<BannerTb>();
		try {
			bannerList = bannerDao.queryBuilder().orderBy("sort", true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bannerList;
	}

	public ConsultPriceTb getConsultPrice() {
		ConsultPriceTb price = null;
		try {
			// Never returns null: an empty table or a SQL error both yield a fresh ConsultPriceTb.
			List<ConsultPriceTb> prices = consultPriceDao.queryForAll();
			price = prices.isEmpty() ? new ConsultPriceTb() : prices.get(0);
		} catch (SQLException e) {
			e.printStackTrace();
			price = new ConsultPriceTb();
		}
		return price;
	}

	public List<ProvinceTb> getProvince() {
		List<ProvinceTb> provinces = null;
		try {
			// Returns all provinces by sortNum descending, or null on error.
			provinces = provinceDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return provinces;
	}

	public List<ProvinceTb> getProvince(boolean isRun) {
		List<ProvinceTb> provinces = null;
		try {
			// With isRun true, only rows whose isRun column is true are returned. With isRun
			// false, the filter is dropped entirely rather than asking for non-running rows.
			if (isRun) {
				provinces = provinceDao.queryBuilder().orderBy("sortNum", false)
						.where().eq("isRun", true).query();
			} else {
				provinces = provinceDao.queryBuilder().orderBy("sortNum", false).query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return provinces;
	}

	public List<CityTb> getCityByProvinceId(String pcode, boolean isRun) {
		List<CityTb> citys = null;
		try {
			// pcode is matched against the stored provinceId. The isRun flag only adds a filter
			// when it is true.
			if (isRun) {
				citys = cityDao.queryBuilder().orderBy("sortNum", false).where()
						.eq("provinceId", pcode).and().eq("isRun", true).query();
			} else {
				citys = cityDao.queryBuilder().orderBy("sortNum", false).where()
						.eq("provinceId", pcode).query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The requested code is logged whether or not the query succeeded.
		Lg.print(TAG, "provinceCode:" + pcode);
		return citys;
	}

	public List<CityTb> getCitys(boolean isRun) {
		List<CityTb> cities = null;
		try {
			// isRun true restricts the list to running cities; false returns every city.
			if (isRun) {
				cities = cityDao.queryBuilder().orderBy("sortNum", false).where()
						.eq("isRun", true).query();
			} else {
				cities = cityDao.queryBuilder().orderBy("sortNum", false).query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cities;
	}

	/**
	 * 获取父类案件类型
	 * 
	 * @return
	 */
	public List<ParentCaseTypeTb> queryParentCaseType() {
		// Sorted by sortNum descending; null on a SQL error.
		List<ParentCaseTypeTb> caseTypeDetailList = null;
		try {
			caseTypeDetailList = parentCaseDao.queryBuilder()
					.orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return caseTypeDetailList;
	}

	/**
	 * 获取所有案件类型
	 * 
	 * @return
	 */
	public List<List<SubCaseTypeTb>> queryCaseType() {
		// Builds one sub-list per parent, in the same order as queryParentCaseType, so index i of
		// the result belongs to parent i. Each sub case is matched on parentTypeId equal to the
		// parent's getCode(). Only the name, id and parent id are filled in. If a query fails, the
		// lists gathered so far are returned.
		List<ParentCaseTypeTb> parentCaseTypeTbs = queryParentCaseType();
		List<List<SubCaseTypeTb>> resultList = new ArrayList<List<SubCaseTypeTb>>();
		try {
			for (ParentCaseTypeTb pCaseType : parentCaseTypeTbs) {
				GenericRawResults<String[]> rawResults = subCaseDao
						.queryRaw("select caseTypeName,caseTypeId,parentTypeId from tb_sub_case where parentTypeId = ?"
								+ " order by sortNum desc", String.valueOf(pCaseType.getCode()));
				List<String[]> caseTypes = rawResults.getResults();
				int subCaseTypeSize = caseTypes.size();

				List<SubCaseTypeTb> subList = new ArrayList<SubCaseTypeTb>();
				for (int i = 0; i < subCaseTypeSize; i++) {
					String[] field = caseTypes.get(i);
					SubCaseTypeTb subCaseType = new SubCaseTypeTb();
					subCaseType.caseTypeName = field[0];
					subCaseType.caseTypeId = field[1];
					subCaseType.parentTypeId = field[2];
					subList.add(subCaseType);
				}
				resultList.add(subList);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return resultList;
	}

	/**
	 * 根据父类案件类型获取子类案件类型
	 * 
	 * @param pid
	 * @return
	 */
	public List<SubCaseTypeTb> querySubCaseByParentId(String pid) {
		List<SubCaseTypeTb> subCaseTypes = null;
		try {
			// pid is compared with parentTypeId. The result is sorted by sortNum descending, or
			// null on error.
			subCaseTypes = subCaseDao.queryBuilder().orderBy("sortNum", false)
					.where().eq("parentTypeId", pid).query();
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return subCaseTypes;
	}

	/**
	 * 获取常用案件类型
	 * 
	 * @return
	 */
	public List<SubCaseTypeTb> queryCommonCaseType() {
		List<SubCaseTypeTb> list = null;
		try {
			// Returns at most 8 sub cases whose isHot column is 1, highest sortNum first.
			list = subCaseDao.queryBuilder().limit(8l).orderBy("sortNum", false)
					.where().eq("isHot", 1).query();
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据搜索词获取城市列表
	 * 
	 * @param keyWord
	 * @return
	 */
	public List<CityTb> queryCitysByKeyWord(String keyWord, boolean isRun) {
		// The keyword is wrapped as "%keyword%" for a LIKE substring match against either pinyin
		// or cityName. For example, "an" becomes "%an%". Any % or _ inside the keyword acts as a
		// LIKE wildcard.
		List<CityTb> cities = null;
		try {
			if (isRun) {
				Where<CityTb, Integer> where = cityDao.queryBuilder().orderBy("sortNum", false).where();
				where.and(where.eq("isRun", true),
						where.or(where.like("pinyin", "%" + keyWord + "%"),
								where.like("cityName", "%" + keyWord + "%")));
				cities = where.query();
			} else {
				cities = cityDao.queryBuilder().orderBy("sortNum", false).where()
						.like("pinyin", "%" + keyWord + "%").or()
						.like("cityName", "%" + keyWord + "%").query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cities;
	}

	/**
	 * Reads only the first matching row and parses its isHot column into isCommon. Returns null
	 * when nothing matches or the query fails.
	 */
	public SubCaseTypeTb querySubCaseByID(String subCode) {
		SubCaseTypeTb subCase = null;
		try {
			GenericRawResults<String[]> rawResults = subCaseDao
					.queryRaw("select caseTypeId,caseTypeName,parentTypeId,isHot"
							+ " from tb_sub_case where caseTypeId = ?"
							+ " order by sortNum desc", subCode);
			String[] row = rawResults.getFirstResult();
			if (row != null) {
				subCase = new SubCaseTypeTb();
				subCase.caseTypeId = row[0];
				subCase.caseTypeName = row[1];
				subCase.parentTypeId = row[2];
				subCase.isCommon = Integer.parseInt(row[3]);
			}
			rawResults.close();
		} catch (SQLException e) {
			e.printStackTrace();
			subCase = null;
		}
		return subCase;
	}

	/**
	 * 企业类型
	 * 
	 * @return
	 */
	public List<EnterpriseTypeTb> queryEnterpriseType() {
		// Sorted by sortNum descending; null on a SQL error.
		List<EnterpriseTypeTb> list = null;
		try {
			list = companyTypeDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取企业规模数据
	 * 
	 * @return
	 */
	public List<EnterpriseScaleTb> queryEnterpriseScale() {
		// Sorted by sortNum descending; null on a SQL error.
		List<EnterpriseScaleTb> list = null;
		try {
			list = scaleDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取顾问服务期限数据
	 * 
	 * @return
	 */
	public List<ServicePeriodTb> queryServiceTiem() {
		// The periods already carry the "个月" suffix added in updatePeriod, and are sorted by
		// sortNum descending.
		List<ServicePeriodTb> list = null;
		try {
			list = periodDao.queryBuilder().orderBy("sortNum", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据ID获取省对象
	 * 
	 * @param id
	 * @return
	 */
	public ProvinceTb queryProvinceByID(String id) {
		// Returns the first province whose provinceId equals id, or null when none matches or the
		// query fails.
		try {
			List<ProvinceTb> provinces = provinceDao.queryBuilder().where()
					.eq("provinceId", id).query();
			if (provinces.size() > 0)
				return provinces.get(0);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据城市ID判断城市是否运营
	 * 
	 * @param cityId
	 * @return
	 */
	public boolean isRunCity(String cityId) {
		// Returns false when no city has this id or the query fails; otherwise returns the stored
		// isRun flag of the first match.
		boolean run = false;
		try {
			List<CityTb> citys = cityDao.queryBuilder().where().eq("cityId", cityId)
					.query();
			if (CollectionUtils.isNotEmpty(citys)) {
				CityTb city = citys.get(0);
				run = city.isRun;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return run;
	}

	/**
	 * 获取缺省城市信息
	 * 
	 * @return
	 */
	public CityTb queryDefaultCity() {
		// Looks the default city up by its name. When the table has no such row or the query
		// fails, a CityTb built from a fixed id and the same name is returned, so the caller never
		// receives null.
		try {
			List<CityTb> tbs = cityDao.queryBuilder().where().eq("cityName", "深圳市").query();
			if (CollectionUtils.isNotEmpty(tbs)) {
				return tbs.get(0);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return new CityTb("3e918901fb1711e5a29a6c92bf20e515", "深圳市");

	}

}
