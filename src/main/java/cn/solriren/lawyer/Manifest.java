/*
 * Declares the app-specific push message permission name as a string constant.
 */
package cn.solriren.lawyer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.solriren.lawyer.permission.JPUSH_MESSAGE";
    }
}
