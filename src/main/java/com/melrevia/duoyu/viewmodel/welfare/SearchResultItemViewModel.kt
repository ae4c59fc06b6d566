/*
 * View model for one search result. Its click command sets the shared viewModel's showDialogEvent
 * to this item's bean, which hands the bean to any observer of that event.
 */
package com.melrevia.duoyu.viewmodel.welfare

import com.melrevia.duoyu.base.binding.command.BindingAction
import com.melrevia.duoyu.base.binding.command.BindingCommand
import com.melrevia.duoyu.bean.welfare.ArticleBean

/**
 * 搜索结果的一项（item_search_result_layout）
 */
class SearchResultItemViewModel(
    val viewModel: SearchViewModel,
    val bean: ArticleBean.ArticleArrBean
) {

    val onItemClick = BindingCommand<Any>(BindingAction {
        viewModel.uiChange.showDialogEvent.value = bean
    })
}
