/*
 * Backs the search screen. The bound keyword is trimmed and, if it is non-empty, searched through
 * SearchRepository in a coroutine started by the ViewModel launch extension. The results replace
 * observableList with one item ViewModel per article. The loading indicator shows during the
 * request and is dismissed on both success and failure; on failure the exception message is also
 * toasted. Each item receives this ViewModel, and uiChange carries the dialog event for a tapped
 * result.
 */
package com.melrevia.duoyu.viewmodel.welfare

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.melrevia.duoyu.BR
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.binding.command.BindingAction
import com.melrevia.duoyu.base.binding.command.BindingCommand
import com.melrevia.duoyu.base.binding.command.SingleLiveEvent
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel
import com.melrevia.duoyu.bean.welfare.ArticleBean
import com.melrevia.duoyu.extensions.launch
import com.melrevia.duoyu.repository.SearchRepository
import com.melrevia.duoyu.utils.ToastUtil

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 福利搜索：按关键字搜索文章，点击结果弹出兑换框
 */
class SearchViewModel(application: Application) : BaseLifecycleViewModel(application) {

    val uiChange = UiChangeObservable()

    private val repository by lazy { SearchRepository() }

    // 搜索关键字
    val keyword = ObservableField<String>()

    // 搜索结果
    val observableList = ObservableArrayList<SearchResultItemViewModel>()

    val itemBinding = ItemBinding.of<SearchResultItemViewModel>(BR.viewModel, R.layout.item_search_result_layout)

    // 返回
    val onBackClick = BindingCommand<Any>(BindingAction {
        finish()
    })

    // 搜索
    val onSearchClick = BindingCommand<Any>(BindingAction {
        search()
    })

    private fun search() {
        val key = keyword.get()?.trim()
        // A null or blank keyword (e.g. "  " trims to empty) stops here with a toast and sends no
        // request.
        if (key.isNullOrEmpty()) {
            ToastUtil.showToast("请输入搜索内容")
            return
        }
        launch({
            showLoading()
            val bean = repository.search(key)
            // Cleared only after the search returns, so a failed search keeps the previous
            // results.
            observableList.clear()
            // A null article array yields an empty result list.
            observableList.addAll(bean.articleArr?.map { SearchResultItemViewModel(this@SearchViewModel, it) } ?: emptyList())
            dismissLoading()
        }, {
            dismissLoading()
            ToastUtil.showToast(it.message)
        })
    }

    class UiChangeObservable {
        //点击搜索结果，弹出兑换框
        val showDialogEvent = SingleLiveEvent<ArticleBean.ArticleArrBean>()
    }
}
