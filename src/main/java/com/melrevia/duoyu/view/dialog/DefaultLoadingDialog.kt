/*
 * A plain Dialog that, as soon as it is constructed, inflates dialog_loading_layout and sets it as
 * its content at a fixed 80 by 80 size converted by idp; the theme defaults to BaseDialogStyle.
 */
package com.melrevia.duoyu.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melrevia.duoyu.R
import com.melrevia.duoyu.utils.idp

class DefaultLoadingDialog @JvmOverloads constructor(context: Context,themeResId:Int =R.style.BaseDialogStyle) : Dialog(context,themeResId) {

    init {
        createDialog()
    }

    private fun createDialog() {
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout,null)
        val width = 80f.idp()
        val height = 80f.idp()
        setContentView(content, ViewGroup.LayoutParams(width,height))
    }
}
