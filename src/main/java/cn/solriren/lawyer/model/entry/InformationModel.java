/*
 * Keeps the signed-in account's state in one lazily created instance, keyed per vendor. Session
 * id, login name, user type and lawyer id come from SharedPrefManager under keys such as
 * vendorName + ".sessionID". The profile object lives in CacheUtil under vendorName +
 * ".information". The typed getters return that cached object only when it is an instance of the
 * requested class, and the photo, phone and city helpers choose the class from a user type value
 * (0, 1 or 4, 2). clearInformation blanks the login keys and the cached profile and then stops
 * JPush, while a stored location feeds the distance formatter.
 */
package cn.solriren.lawyer.model.entry;

import android.text.TextUtils;

import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NApplication;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.model.result.BaseInformationResult;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/**
 * 实体信息
 */
public class InformationModel {

    /**
     * Sole instance, built on the first getInstance call and returned by every later one.
     */
    private static InformationModel instance = null;
    
    public List<SubCaseTypeTb> lawyerSpecail;

    public String version = "";
    public String downloadURL = "";

    /**
     * setSessionID changes only this field; getSessionID overwrites it from preferences on every
     * call, so a value set here is not persisted.
     */
    private String sessionID = "";

    public boolean isUpdate = false;
    public boolean isLogin = false;
    public boolean isLogout = false;
    public boolean isForce = false;

    /**
     * Loaded from the stored login name while still empty, then kept; updatePhoneNumber rewrites
     * the preference but not this field.
     */
    private String mobile = ""; // 修改手机号 所用

    /** 用户 信息 **/
    public int identity; // 用户类型
    public String lawyerId; // 律师id
    /**
     * Last city built by getCity, which other callers can read; it is left unchanged when getCity
     * finds no complete city.
     */
    public CityTb cityTb;

    private InformationModel() {

    }

    public static InformationModel getInstance() {
        if (instance == null)
            instance = new InformationModel();
        return instance;
    }

    /**
     * The vendor name matters only while the field is empty: once loaded, later calls return the
     * same number even for another vendor.
     */
    public String getMobile(String vendorName) {
        if ("".equals(mobile))
            mobile = String.valueOf(SharedPrefManager.getString(vendorName + ".loginName", ""));
        return mobile;
    }

    /**
     * Reads the preference each time and returns an empty string when none is stored.
     */
    public String getSessionID(String vendorName) {
        sessionID = SharedPrefManager.getString(vendorName + ".sessionID", "");
        return sessionID;
    }

    public void setSessionID(String str) {
        sessionID = str;
    }

    public String getLawyerId(String vendorName) {
        lawyerId = SharedPrefManager.getString(vendorName + ".lawyer_id", "");
        return lawyerId;
    }

    /**
     * Returns -1 when no user type is stored, a value that matches no case in the type switches
     * below.
     */
    public int getIdentity(String vendorName) {
        identity = SharedPrefManager.getInt(vendorName + ".userType", -1);
        return identity;
    }

    /**
     * Reference point for getLawyerDistance; stays null until setLatlng is called.
     */
    public LatLng latlng;

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    /**
     * True only for a cached lawyer profile with either audit status equal to 1; for example
     * auditStatus 0 with certificateAuditStatus 1 gives true, and a missing or non-lawyer profile
     * gives false.
     */
    public boolean isValidateSuccess(String vendorName) {
        boolean isSuccess = false;
        LawyerInformationResult result = getLawyerInfo(vendorName);
        if (result != null) {
            int auditStatus = result.auditStatus;
            int certificateAuditStatus = result.certificateAuditStatus;
            if (auditStatus == 1
                    || certificateAuditStatus == 1) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Writes logged-out values for the login status, login name and session id keys; the user type
     * and lawyer id keys are left as they are.
     */
    public void clearInformation(String vendorName) {
        SharedPrefManager.putBoolean(vendorName + ".loginStatus", false);
        SharedPrefManager.putString(vendorName + ".loginName", "");
        SharedPrefManager.putString(vendorName + ".sessionID", "");

        // Replaces the cached profile with an empty string, which is not an instance of any of the
        // result classes.
        CacheUtil.saveObject(vendorName + ".information", "");

        LawyerInformationResult result = getInstance().getLawyerInfo(vendorName);
        if (result != null) {
            Lg.print("webber", "autType:" + result.authType);
            Lg.print("webber", "autType:" + result.userName);
        }
        // 停止极光推送Service运行
        JPushInterface.stopPush(NApplication.context);
    }

    /**
     * instanceof is false for null, so an empty cache and a profile of another class both yield
     * null.
     */
    public CompanyInfromationResult getCompanyInfo(String vendorName) {
        Object object = CacheUtil.getObject(vendorName + ".information");
        CompanyInfromationResult result = null;
        if (object instanceof CompanyInfromationResult)
            result = (CompanyInfromationResult) object;
        return result;
    }

    public CustomInformationResult getCustomInfo(String vendorName) {
        Object object = CacheUtil.getObject(vendorName + ".information");
        CustomInformationResult result = null;
        if (object instanceof CustomInformationResult)
            result = (CustomInformationResult) object;
        return result;
    }

    public LawyerInformationResult getLawyerInfo(String vendorName) {
        Object object = CacheUtil.getObject(vendorName + ".information");
        LawyerInformationResult result = null;
        if (object instanceof LawyerInformationResult)
            result = (LawyerInformationResult) object;
        return result;
    }

    // 获取头像地址
    public String getPhotoUrl(String vendorName) {
        String photoUrl = null;
        try {
            // Dispatches on the stored user type, not on the profile's class: 0 reads the
            // CustomInformationResult, 1 and 4 the lawyer profile, 2 the company one, and any
            // other value such as -1 leaves null.
            switch (SharedPrefManager.getInt(vendorName + ".userType", -1)) {
                case 0:
                    CustomInformationResult info = getCustomInfo(vendorName);
                    photoUrl = info.photoUrl;
                    break;
                case 1:
                case 4:
                    LawyerInformationResult info2 = getLawyerInfo(vendorName);
                    photoUrl = info2.photoUrl;
                    break;
                case 2:
                    CompanyInfromationResult info3 = getCompanyInfo(vendorName);
                    photoUrl = info3.photoUrl;
                    break;
            }
        } catch (Exception e) {
            // A missing or mismatched profile makes the getter return null and the field read
            // throw; the trace is printed and null is returned.
            e.printStackTrace();
        }

        return photoUrl;
    }

    // 获取联系电话
    public String getPhoneNumber(String vendorName) {
        // Reads the login name afresh on each call, unlike getMobile, which keeps its first value.
        String phoneNumber = SharedPrefManager.getString(vendorName + ".loginName", "");
        return phoneNumber;
    }

    // 修改头像
    public void updatePhotoUrl(String vendorName, String url) {
        // Same type dispatch as getPhotoUrl but with no catch: if the cached profile doesn't match
        // the stored type, the NullPointerException reaches the caller; unknown types change
        // nothing.
        switch (SharedPrefManager.getInt(vendorName + ".userType", -1)) {
            case 0:
                CustomInformationResult info = getCustomInfo(vendorName);
                info.photoUrl = url;
                // Saves the edited object back under the same key so that later getters see the
                // new url.
                CacheUtil.saveObject(vendorName + ".information", info);
                break;
            case 1:
            case 4:
                LawyerInformationResult info2 = getLawyerInfo(vendorName);
                info2.photoUrl = url;
                CacheUtil.saveObject(vendorName + ".information", info2);
                break;
            case 2:
                CompanyInfromationResult info3 = getCompanyInfo(vendorName);
                info3.photoUrl = url;
                CacheUtil.saveObject(vendorName + ".information", info3);
                break;
        }
    }

    // 修改电话
    public void updatePhoneNumber(String vendorName, String num) {
        // The preference is written before the profile, so the new login name is kept even if the
        // profile update below throws.
        SharedPrefManager.putString(vendorName + ".loginName", num);
        switch (SharedPrefManager.getInt(vendorName + ".userType", -1)) {
            case 0:
                CustomInformationResult info = getCustomInfo(vendorName);
                info.userName = num;
                CacheUtil.saveObject(vendorName + ".information", info);
                break;
            case 1:
            case 4:
                LawyerInformationResult info2 = getLawyerInfo(vendorName);
                info2.userName = num;
                CacheUtil.saveObject(vendorName + ".information", info2);
                break;
            case 2:
                CompanyInfromationResult info3 = getCompanyInfo(vendorName);
                info3.userName = num;
                CacheUtil.saveObject(vendorName + ".information", info3);
                break;
        }
    }

    /**
     * 获取律师距离
     */
    public String getLawyerDistance(LatLng latlng) {
    	// Distance from the stored location, treated as metres: below 1000 it prints whole metres,
    	// so 850.7 gives 850m; otherwise it truncates to whole kilometres, so 2999 gives 2km.
    	double distance = DistanceUtil.getDistance(getLatlng(), latlng);
    	String distanceStr = "";
    	if (distance < 1000) {
			distanceStr = (int)distance + "m";
		} else {
			distanceStr = ((int)(distance/1000)) + "km";
		}
        return distanceStr;
    }

    /**
     * Uses the userType argument rather than the stored type: 1 reads the lawyer profile, 0 the
     * CustomInformationResult, and any other value, 4 included, the company profile. A city is
     * returned only when both cityId and cityName are non-empty.
     */
    public CityTb getCity(String vendorName, int userType) {
        CityTb tb = null;
        try {
            if (userType == 1) {
                LawyerInformationResult result = getInstance().getLawyerInfo(vendorName);
                if (!TextUtils.isEmpty(result.cityId) && !TextUtils.isEmpty(result.cityName)) {
                    cityTb = new CityTb(result.cityId, result.cityName);
                    tb = cityTb;
                }
            } else if (userType == 0) {
                CustomInformationResult result = getInstance().getCustomInfo(vendorName);
                if (!TextUtils.isEmpty(result.cityId) && !TextUtils.isEmpty(result.cityName)) {
                    cityTb = new CityTb(result.cityId, result.cityName);
                    tb = cityTb;
                }
            } else {
                CompanyInfromationResult result = getInstance().getCompanyInfo(vendorName);
                if (!TextUtils.isEmpty(result.cityId) && !TextUtils.isEmpty(result.cityName)) {
                    cityTb = new CityTb(result.cityId, result.cityName);
                    tb = cityTb;
                }
            }
        }catch (Exception e){
            // A missing or mismatched profile throws on the field access and ends here, so the
            // method returns null.
            e.printStackTrace();
        }
        return tb;
    }

	/**
	 * 获取所有的信息
	 */
	public BaseInformationResult getUserInfo(String vendorName) {
		Object object = CacheUtil.getObject(vendorName + ".information");
		// Casts without an instanceof check: null comes back as null, but a cached value that is
		// not a BaseInformationResult throws ClassCastException.
		return (BaseInformationResult)object;
	}

	/**
	 * 获取律师类型
	 */
	public int getLawyerType(String vendorName) {
		// -1 stands for no cached lawyer profile.
		int lawyerType = -1;
		LawyerInformationResult info = getLawyerInfo(vendorName);
		if (info != null) {
			lawyerType = info.lawyerType;
		}
		return lawyerType;
	}

}
