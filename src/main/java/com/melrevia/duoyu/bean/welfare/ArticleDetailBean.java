/*
 * Full article: the id, the title, the HTML body in content, a url, the coin point value and the
 * creation time, all kept as strings.
 */
package com.melrevia.duoyu.bean.welfare;

/**
 * 文章详情
 */
public class ArticleDetailBean {

    private String article_id;
    private String title;
    private String content; //HTML 正文
    private String url;
    private String point;
    private String create_time;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPoint() {
        return point;
    }

    public String getCreate_time() {
        return create_time;
    }
}
