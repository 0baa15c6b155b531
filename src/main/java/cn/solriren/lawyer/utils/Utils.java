/*
 * Application helpers for reading the stored user type, classifying type codes and building lawyer
 * display names. Others check connectivity, open URLs, and give the version code and random UUIDs.
 * isLawyerUser, isOpenConsult and obtainLawyerName compare plain integer codes, so they must stay
 * in step with the values getUserType returns.
 */
package cn.solriren.lawyer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import cn.solriren.lawyer.model.entry.InformationModel;

import java.util.UUID;

/**
 * 应用工具
 */
public class Utils {

    /**
     * 已保存的用户类型（0 个人，1 律师，2 企业，4 平台律师），未登录为 -1
     */
    public static int getUserType(Context context) {
        // The stored identity is looked up with the package name as its key.
        return InformationModel.getInstance().getIdentity(context.getPackageName());
    }

    /**
     * 律师（1）和平台律师（4）
     */
    public static boolean isLawyerUser(int userType) {
        return userType == 1 || userType == 4;
    }

    /**
     * 开通了快速咨询和电话咨询的用户：个人、企业用户和平台律师
     */
    public static boolean isOpenConsult(int userType) {
        return userType == 0 || userType == 2 || userType == 4;
    }

    /**
     * 显示用的律师名称，平台律师（lawyerType 4）标明“平台律师”
     */
    public static String obtainLawyerName(int lawyerType, String realName) {
        if (lawyerType == 4) {
            return realName + "(平台律师)";
        }
        return realName;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 用浏览器或下载程序打开地址（如下载合同文件）
     */
    public static void startUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry yields 0 rather than an exception.
            return 0;
        }
    }
}
