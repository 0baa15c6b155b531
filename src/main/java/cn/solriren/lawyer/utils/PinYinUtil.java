/*
 * Turns a string into uppercase, tone-free pinyin using pinyin4j, with ü written as v. Spaces are
 * dropped, ASCII is kept as is, and each other character becomes its first pinyin reading, or
 * itself when it has none. For example, "中 a" becomes "ZHONGa".
 */
package cn.solriren.lawyer.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

    private static HanyuPinyinOutputFormat format = null;

    static{
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String covertHanziToPinyin(String hanzi){
        StringBuilder sb = new StringBuilder();
        // A null argument throws NullPointerException.
        char[] charArray = hanzi.toCharArray();
        for (int i = 0; i < charArray.length; i++) {

            // Character.isSpaceChar also matches the ASCII space, so spaces are removed before the
            // ASCII check.
            if (Character.isSpaceChar(charArray[i])){
                continue;
            }

            // ASCII字符原样保留，其他字符转为拼音
            if((int)charArray[i] >= 0 && (int)charArray[i] <= 127){
                sb.append(charArray[i]);
            }else{
                try {
                    // Characters with several readings return several entries; only the first is
                    // used.
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(charArray[i], format);
                    if (pinyin != null && pinyin.length > 0) {
                        sb.append(pinyin[0]);
                    } else {
                        // A null result, for example from full-width punctuation, keeps the
                        // original character.
                        sb.append(charArray[i]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // When the format combination is rejected, the character is left out of the
                    // output.
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
