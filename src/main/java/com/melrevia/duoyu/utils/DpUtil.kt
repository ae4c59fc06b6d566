/*
 * Extension functions that convert a dp value to pixels using the system display metrics from
 * Resources.getSystem(), not an activity's resources.
 */
package com.melrevia.duoyu.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * 根据屏幕分辨率将 dp 转为 px
 *
 */

fun Float.dp():Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
        , this, Resources.getSystem()
            .displayMetrics)
}
fun Float.idp():Int{
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 2.5
    // dp at density 3 gives 7.5 + 0.5, which becomes 8.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
        , this, Resources.getSystem()
            .displayMetrics).plus(0.5).toInt()
}
