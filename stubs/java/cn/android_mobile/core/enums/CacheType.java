// Stand-in for the missing framework enum cn.android_mobile.core.enums.CacheType (written from its callers).
package cn.android_mobile.core.enums;

/** Cache policy of a BasicAsyncTask; DEFAULT_NET always asks the network. */
public enum CacheType {
    DEFAULT_NET
}
