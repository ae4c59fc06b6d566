package com.melrevia.duoyu.ui.free;

import com.melrevia.duoyu.bean.free.FreeHomeBean;
import com.melrevia.duoyu.viewmodel.free.FreeViewModel;

class FreeFragmentClosure5 implements Runnable {  //领取任务奖励并回调结果
    final FreeFragment freeFragment;
    final FreeHomeBean.TaskListBean taskListBean;

    FreeFragmentClosure5(FreeFragment freeFragment, FreeHomeBean.TaskListBean taskListBean) {
        this.freeFragment = freeFragment;
        this.taskListBean = taskListBean;
    }

    @Override
    public void run() {
        freeFragment.getFreeViewModel().collectActive(taskListBean.getIndex()).observe(freeFragment.activity, b -> freeFragment.loadSuccess(b));
    }
}
