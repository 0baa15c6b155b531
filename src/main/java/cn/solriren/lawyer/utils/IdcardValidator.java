/*
 * Checks resident ID numbers of 15 or 18 characters. The input is trimmed and its shape checked by
 * regex, then the two-digit area prefix and the embedded birth date are checked; 18-character
 * numbers must also match the weighted check character.
 */
package cn.solriren.lawyer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（15 位和 18 位）：地区码、出生日期、18 位的校验码
 */
public class IdcardValidator {

    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区代码
     */
    private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            // Fifteen-digit numbers hold a two-digit year at positions 6 to 11, so "19" is put in
            // front to form yyyyMMdd; they have no check character.
            return idcard.matches("^\\d{15}$") && isValidArea(idcard)
                    && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18 || !idcard.matches("^\\d{17}[\\dxX]$")) {
            return false;
        }
        if (!isValidArea(idcard) || !isValidDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * POWER[i];
        }
        // Each digit times POWER[i] is summed, and the sum mod 11 picks the expected character; a
        // remainder of 2 gives 'X', and a lower-case x passes because of the upper-casing.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODE[sum % 11];
    }

    private boolean isValidArea(String idcard) {
        return PROVINCE_CODES.contains("," + idcard.substring(0, 2) + ",");
    }

    /**
     * yyyyMMdd，必须是真实存在且不晚于今天的日期
     */
    private boolean isValidDate(String birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(birthday);
            // As strings, any date from year 1900 on sorts after "1900", while "18991231" does
            // not.
            return !date.after(new Date()) && birthday.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
