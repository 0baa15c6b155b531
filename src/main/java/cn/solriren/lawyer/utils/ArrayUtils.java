/*
 * Returns exactly what CollectionUtils.isEmpty gives for the same collection.
 */
package cn.solriren.lawyer.utils;

import java.util.Collection;

/**
 * 同 CollectionUtils.isEmpty
 */
public class ArrayUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
