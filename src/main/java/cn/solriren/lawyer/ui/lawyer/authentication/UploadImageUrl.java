/*
 * Plain data holder that pairs an uploaded image's sort number with its URL, exposed only through
 * getters and setters.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

/**
 * 上传成功的图片：序号与下载地址
 */
public class UploadImageUrl {

    private int sort;

    private String url;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
