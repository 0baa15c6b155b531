/*
 * Turns a byte count into text, dividing by 1024 through B, KB, MB, GB and TB with two decimals
 * rounded half up.
 */
package cn.solriren.lawyer.utils;

import java.math.BigDecimal;

/**
 * 文件大小格式化
 */
public class ClearCacheUtils {

    /**
     * 字节数转为 B/KB/MB/GB/TB 文字，不足 1KB 时直接显示字节数，如 "0.0B"
     */
    public static String getFormatSize(double size) {
        // Below 1024 the raw double is printed, so 512 gives "512.0B"; 1536 gives "1.50KB", and
        // amounts of 1024 TB or more stay in TB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Built from Double.toString, so rounding applies to the printed decimal: 1.005 gives
        // "1.01".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
