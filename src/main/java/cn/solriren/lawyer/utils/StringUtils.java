/*
 * Static string helpers for blank checks, for phone, landline and card-number validation, for
 * masking phone and card numbers, and for number and date formatting. Each validator goes through
 * regularVerify, which returns false for null.
 */
package cn.solriren.lawyer.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 同 isEmpty，另把服务器返回的 "null" 也当作空
     */
    public static boolean isNull(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String str) {
        // The second digit must be 3 to 9, so "12345678901" fails.
        return regularVerify(str, "^1[3-9]\\d{9}$");
    }

    /**
     * 固定电话：区号（可带 -）加 7 到 8 位号码
     */
    public static boolean isTel(String str) {
        // Both "0755-12345678" and "07551234567" match: a leading 0 plus two or three digits form
        // the area code.
        return regularVerify(str, "^0\\d{2,3}-?\\d{7,8}$");
    }

    /**
     * 银联卡号：16 到 19 位数字，且通过 Luhn 校验
     */
    public static boolean isUnionPayCardNo(String cardNo) {
        if (!regularVerify(cardNo, "^\\d{16,19}$")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Luhn walk from the rightmost digit: every second digit is doubled, and 9 is taken off
        // any result above 9. For "0000000000000018" the sum is 8 + 2 = 10, so it passes.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (doubled) {
                n *= 2;
                if (n > 9) n -= 9;
            }
            sum += n;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static boolean regularVerify(String value, String regex) {
        return value != null && value.matches(regex);
    }

    /**
     * 手机号隐藏中间四位，如 138****5678；不是手机号的原样返回
     */
    public static String encryptPhoneNumber(String phone) {
        if (!isPhone(phone)) {
            return phone;
        }
        // Keeps characters 0-2 and 7-10, so "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 同 encryptPhoneNumber
     */
    public static String signPhoneNumber(String phone) {
        return encryptPhoneNumber(phone);
    }

    /**
     * 银行卡号只显示后四位
     */
    public static String encryptBankCardNo(String cardNo) {
        // Null, blank and inputs of four characters or fewer are returned unchanged, so the
        // substring below always has four characters to take.
        if (isEmpty(cardNo) || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * 去掉金额多余的小数，"12.00" 为 "12"，"12.50" 为 "12.5"；不是数字的原样返回
     */
    public static String formatDoubleStr2IntStr(String str) {
        if (isEmpty(str)) {
            return str;
        }
        try {
            BigDecimal value = new BigDecimal(str.trim()).stripTrailingZeros();
            // A scale of 0 or below means a whole number, printed without a point. "1200" strips
            // to scale -2 and prints "1200", and "12.50" strips to 12.5 with scale 1.
            return value.scale() <= 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    /**
     * 两位小数，如 "0.00"
     */
    public static String defaultFormatDecimal(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 当前日期，格式 yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 不是数字时为 0
     */
    public static double parse2double(String str) {
        try {
            // trim() throws on null, so the catch turns both null and unparsable text into 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
