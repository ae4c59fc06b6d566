/*
 * One ArticleArrBean shape serves welfare items, strategy articles and search results.
 * ArticleAdapter reads the image, title, point and need_active, while StrategyAdapter reads the
 * image, title, desc and tag.
 */
package com.melrevia.duoyu.bean.welfare;

import java.util.List;

/**
 * 福利 / 攻略文章列表，也是搜索结果
 */
public class ArticleBean {

    private List<ArticleArrBean> articleArr;

    public List<ArticleArrBean> getArticleArr() {
        return articleArr;
    }

    public static class ArticleArrBean {

        private String article_id;
        private String title;
        private String url; //为空时打开文章详情
        /**
         * Price and activeness are strings, so arithmetic on them needs parsing; the adapters only
         * append them to text.
         */
        private String point; //兑换所需金币
        private String need_active; //兑换所需活跃度
        private int tag; //攻略：1 文章，2、3 看视频后查看
        private String img_url;
        private String desc;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPoint() {
            return point;
        }

        public String getNeed_active() {
            return need_active;
        }

        public int getTag() {
            return tag;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getDesc() {
            return desc;
        }
    }
}
