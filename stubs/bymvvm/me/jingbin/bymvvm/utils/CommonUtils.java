// Replacement of me.jingbin.bymvvm's CommonUtils, written from the app's callers: a colour resource of the app.
package me.jingbin.bymvvm.utils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class CommonUtils {

    public static int getColor(@ColorRes int resid) {
        return ContextCompat.getColor(Utils.getApp(), resid);
    }
}
