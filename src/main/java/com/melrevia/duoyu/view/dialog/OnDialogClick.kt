/*
 * Callback for a dialog button that receives the popup that was clicked.
 */
package com.melrevia.duoyu.view.dialog

import com.lxj.xpopup.core.BasePopupView

interface OnDialogClick {
    fun onClick(dialog: BasePopupView)
}
