/*
 * Startup data response in which one InitDataResult carries lookup tables as lists of
 * database-table row types: regions, case types, banners, service periods, company scale and type,
 * contract types and banks. It also holds fee and day settings as strings, a Version and a time
 * string. The result is built at field initialization, and its constructor creates every list
 * empty plus the Version, so those are non-null right after construction.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.db.table.BankTb;
import cn.solriren.lawyer.db.table.BannerTb;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ContractTypeTb;
import cn.solriren.lawyer.db.table.CountyTb;
import cn.solriren.lawyer.db.table.EnterpriseScaleTb;
import cn.solriren.lawyer.db.table.EnterpriseTypeTb;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.db.table.ServicePeriodTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import java.util.ArrayList;

/**
 * 初始化基础数据
 */
public class InitDataResponse extends BaseResponse {

    public InitDataResult result = new InitDataResult();

    /**
     * This is a non-static inner class, so creating one requires an enclosing InitDataResponse
     * instance.
     */
    public class InitDataResult extends ServiceResponse {

        public ArrayList<ProvinceTb> provinces;

        public ArrayList<CityTb> cities;

        public ArrayList<CountyTb> counties;

        public ArrayList<ParentCaseTypeTb> caseType;

        public ArrayList<SubCaseTypeTb> subCaseType;
        
        public ArrayList<BannerTb> banner;
        
        public ArrayList<ServicePeriodTb> servingPeriod;
        
        public ArrayList<EnterpriseScaleTb> companyScale;
        
        public ArrayList<EnterpriseTypeTb> companyType;
        
        public ArrayList<ContractTypeTb> contractType;
        
        public ArrayList<BankTb> bank;

        /**
         * The constructor does not set quickConsultFee, phoneConsultFee, autoOperationDay or time,
         * so they start null.
         */
        public String quickConsultFee;

        public String phoneConsultFee;

        public String autoOperationDay;

        public Version version;

        public String time;

        public InitDataResult() {
            cities = new ArrayList<CityTb>();
            counties = new ArrayList<CountyTb>();
            provinces = new ArrayList<ProvinceTb>();
            caseType = new ArrayList<ParentCaseTypeTb>();
            subCaseType = new ArrayList<SubCaseTypeTb>();
            banner = new ArrayList<BannerTb>();
            servingPeriod = new ArrayList<ServicePeriodTb>();
            companyScale = new ArrayList<EnterpriseScaleTb>();
            companyType = new ArrayList<EnterpriseTypeTb>();
            contractType = new ArrayList<ContractTypeTb>();
            bank = new ArrayList<BankTb>();
            version = new Version();
        }
    }

    /**
     * Version information in which isForceUpdate defaults to false and the three strings default
     * to empty.
     */
    public class Version extends ServiceResponse {

        public boolean isForceUpdate;

        public String downloadUrl;

        public String uploadTime;

        public String appVersion;

        public Version() {
            downloadUrl = "";
            uploadTime = "";
            appVersion = "";
        }
    }
}
