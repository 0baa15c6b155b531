/*
 * Holds one news article: title, body text, source, deploy date, an id, an image URL and a text
 * URL, all as strings with plain getters and setters. Five of these fields start as empty strings,
 * so their getters return "" rather than null before a setter runs.
 */
package cn.solriren.lawyer.model.result.news;

import cn.solriren.lawyer.model.response.BaseResponse;

public class NewsDataResult extends BaseResponse {
    private String articleTitle = "";
    private String articleText = "";
    private String articleSource = "";
    private String deployDt = "";
    /**
     * pid and articleImageUrl have no default, so their getters return null until set.
     */
    private String pid;
    private String articleImageUrl;
    private String articleTextUrl = "";

    public String getArticleTextUrl() {
        return articleTextUrl;
    }

    public void setArticleTextUrl(String articleTextUrl) {
        this.articleTextUrl = articleTextUrl;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public String getDeployDt() {
        return deployDt;
    }

    public void setDeployDt(String deployDt) {
        this.deployDt = deployDt;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleText() {
        return articleText;
    }

    public void setArticleText(String articleText) {
        this.articleText = articleText;
    }

    public String getArticleImageUrl() {
        return articleImageUrl;
    }

    public void setArticleImageUrl(String articleImageUrl) {
        this.articleImageUrl = articleImageUrl;
    }

}
