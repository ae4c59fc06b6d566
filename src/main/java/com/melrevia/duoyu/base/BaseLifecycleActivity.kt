/*
 * Base activity that wires a BaseLifecycleViewModel to its screen. When the layout is set, the
 * view model joins the activity lifecycle and its ui events are observed to show or dismiss one
 * reused loading dialog, start another activity, or finish. The view model leaves the lifecycle
 * again in onDestroy.
 */
package com.melrevia.duoyu.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel.ParameterField
import com.melrevia.duoyu.view.dialog.DefaultLoadingDialog
import me.jingbin.bymvvm.base.BaseActivity

open class BaseLifecycleActivity<VM : BaseLifecycleViewModel, SV : ViewDataBinding> : BaseActivity<VM, SV>() {
    /**
     * 加载loading框
     */
    private var dialog: Dialog? = null

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Observers are registered here, so a subclass must call setContentView before view model
        // events can reach the screen; whether the toolbar is hidden depends on the hideToolBar
        // override.
        showContentView()
        if (hideToolBar())
            mBaseBinding.toolBar.visibility = View.GONE
        initViewModel()
        initViewObservable()
    }

    private fun initViewModel() {
        lifecycle.addObserver(viewModel)
        bindingView.lifecycleOwner = this
    }

    /**
     * 注册ViewModel与View的需要处理的事件
     */
    @CallSuper
    open fun initViewObservable() {
        //Loading框显示事件监听
        viewModel.ui.showLoadingEvent.observe(this, Observer {
            showLoadingDialog(it.isCancelable, it.isCancelOutside, it.onCancelListener)
        })
        //Loading框关闭事件监听
        viewModel.ui.dismissDialogEvent.observe(this, Observer {
            dismissLoadingDialog()
        })
        //启动Activity事件监听
        viewModel.ui.startActivityEvent.observe(this, Observer {
            // The CLASS key is cast without a check, so a map missing it fails here; BUNDLE is
            // optional and becomes null when absent.
            val c: Class<*> = it[ParameterField.CLASS] as Class<*>
            val bundle = it[ParameterField.BUNDLE] as? Bundle
            startActivity(c, bundle)
        })
        //销毁Activity事件监听
        viewModel.ui.finishEvent.observe(this, Observer {
            finish()
        })
    }

    protected fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * The defaults differ from BaseLifecycleViewModel.showLoading: here no cancel listener is set
     * unless one is passed.
     */
    fun showLoadingDialog(isCancelable: Boolean = true, isCancelOutside: Boolean = false, onCancelListener: DialogInterface.OnCancelListener? = null) {
        // One dialog instance is created lazily, and its flags are reapplied on every call.
        if (dialog == null)
            dialog= DefaultLoadingDialog(this)
        dialog!!.setCancelable(isCancelable)
        dialog!!.setCanceledOnTouchOutside(isCancelOutside)
        dialog!!.setOnCancelListener(onCancelListener)
        dialog!!.show()
    }

    private fun dismissLoadingDialog() {
        if (dialog != null) {
            // The reference is cleared only when the dialog was showing; a dialog that is not
            // showing is kept for reuse.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            dialog=null} }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    open fun hideToolBar(): Boolean {
        return false
    }
}
