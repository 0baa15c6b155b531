/*
 * A shared singleton that passes Chinese text to PinYinUtil.covertHanziToPinyin and returns its
 * result unchanged.
 */
package cn.solriren.lawyer.ui.view.sortListView;

import cn.solriren.lawyer.utils.PinYinUtil;

/**
 * 汉字转拼音，由PinYinUtil完成
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 汉字转为拼音（大写），其他字符原样保留
     */
    public String getSelling(String chs) {
        return PinYinUtil.covertHanziToPinyin(chs);
    }
}
