// Replacement of me.jingbin.bymvvm's BaseActivityStatusBar, written from the app's callers: a BaseActivity whose
// status bar is coloured with the theme colour (the content stays below it, no immersive toolbar).
package me.jingbin.bymvvm.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import me.jingbin.bymvvm.R;
import me.jingbin.bymvvm.utils.CommonUtils;
import me.jingbin.bymvvm.utils.StatusBarUtil;

public class BaseActivityStatusBar<VM extends AndroidViewModel, SV extends ViewDataBinding> extends BaseActivity<VM, SV> {

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.colorTheme), 0);
    }
}
