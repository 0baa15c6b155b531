/*
 * Orders cities by their sort letters using String.compareTo, except that "@" and "#" go after
 * every other value and count as equal to each other.
 */
package cn.solriren.lawyer.ui.view.sortListView;

import cn.solriren.lawyer.db.table.CityTb;

import java.util.Comparator;

/**
 * 按首字母排序城市，"@"与"#"排在最后
 */
public class PinyinComparator implements Comparator<CityTb> {

    @Override
    public int compare(CityTb o1, CityTb o2) {
        String l1 = o1.getSortLetters(), l2 = o2.getSortLetters();
        boolean last1 = "@".equals(l1) || "#".equals(l1);
        boolean last2 = "@".equals(l2) || "#".equals(l2);
        if (last1 || last2) {
            return last1 == last2 ? 0 : (last1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
