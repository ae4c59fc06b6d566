/*
 * Runs a keyword article search through the lazily built shared HTTP service and passes the reply
 * through check().
 */
package com.melrevia.duoyu.repository

import com.melrevia.duoyu.bean.welfare.ArticleBean
import com.melrevia.duoyu.extensions.check
import com.melrevia.duoyu.http.HttpClientKt

class SearchRepository {
    private val apiService: HttpClientKt by lazy { HttpClientKt.Builder.service }

    /**
     * Asks for page 1 only, with up to 100 results, so any match past the first hundred is not
     * returned.
     */
    suspend fun search(keyWord: String): ArticleBean = apiService.search("articleList", keyWord, page = 1, pageSize = 100).check()

}
