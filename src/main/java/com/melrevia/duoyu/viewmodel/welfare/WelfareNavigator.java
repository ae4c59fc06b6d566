/*
 * Callback pair a caller implements to learn whether an article detail loaded or failed.
 */
package com.melrevia.duoyu.viewmodel.welfare;

import com.melrevia.duoyu.bean.welfare.ArticleDetailBean;

/**
 * 福利模块取值
 */
public interface WelfareNavigator {

    interface ArticleModelNavigator {
        void loadSuccess(ArticleDetailBean bean);
        void loadFailed();
    }
}
