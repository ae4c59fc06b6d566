/*
 * Carries the loading dialog settings from showLoading to the activity.
 */
package com.melrevia.duoyu.base.viewmodel

import android.content.DialogInterface

data class ShowDialogEntity(var isCancelable: Boolean, var isCancelOutside: Boolean, var onCancelListener: DialogInterface.OnCancelListener?)
