/*
 * A plain holder for a display name and its sort letters, with no logic; both fields stay null
 * until set.
 */
package cn.solriren.lawyer.ui.view.sortListView;

/**
 * 按拼音首字母排序的条目：名称与首字母
 */
public class SortModel {

    private String name;

    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
