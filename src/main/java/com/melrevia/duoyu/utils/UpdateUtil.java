/*
 * Asks the server for version information and compares its version code with the installed app's.
 * When the app is current, or the check fails, a long toast is shown, but only if the caller asked
 * for one. When a newer version has a download link, an update dialog opens with the version name
 * and notes; its button opens the link. If the server marks the update as required, that button
 * also finishes the activity. The request runs on an IO thread, and its result is handled on the
 * main thread.
 */
package com.melrevia.duoyu.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.melrevia.duoyu.bean.UpdateVersionBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.view.dialog.Dialog_Update;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.base.BaseActivity;

public class UpdateUtil {
    //isShowToast为true时提示检查结果
    public static void check(final BaseActivity activity, final boolean isShowToast){
        // A null activity ends the check before any request is made, since the dialog and the
        // finish call both need it.
        if (activity==null)return;
        // The subscription is handed to the activity's addSubscription rather than kept here.
        activity.addSubscription(HttpClient.Builder.getService()
                .checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
            @Override
            public void accept(BaseHttpBean baseHttpBean) throws Exception {
                UpdateVersionBean updateBean;
                if (baseHttpBean.getData()==null)return;
                updateBean = (UpdateVersionBean)baseHttpBean.getData();
                // The server's version code arrives as a string and is parsed. For example, "12"
                // against an installed 12 counts as current, while "13" falls to the update
                // branch.
                if (updateBean!=null&&Integer.valueOf(updateBean.getVersion_code())<= AppUtils.getAppVersionCode()){
                    if (isShowToast){
                        ToastUtil.showToastLong("已是最新版本~");
                    }
                }else{
                    // A newer version with an empty download link shows nothing, not even the
                    // toast.
                    if (updateBean!=null&&!TextUtils.isEmpty(updateBean.getApk_url())){
                        // Square brackets are stripped from the description's string form, so text
                        // such as [fix, speed] is shown as fix, speed.
                        String content="版本号: "+updateBean.getVersion_name()+"\n"+"更新内容:\n"+updateBean.getApk_desc().toString().replace("[","").replace("]","");
                        final boolean update = updateBean.isVersion_need_update();//是否需要更新
                        final UpdateVersionBean finalUpdateBean = updateBean;
                        Dialog_Update dialog_update = new Dialog_Update(activity, content, update, new Dialog_Update.GotoUpdate() {
                            @Override
                            public void Backlistener(View view) {
                                BaseTools.openLink(activity, finalUpdateBean.getApk_url());
                                // For a required update, the activity is closed after the link
                                // opens, so the old version cannot keep running from this screen.
                                if (update) {
                                    activity.finish();
                                }
                            }
                        });
                        dialog_update.show();
                        dialog_update.setOnKeyListener(new DialogInterface.OnKeyListener() {  //物理返回键的监听
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                // Consuming non-repeated back-key events keeps the back key from
                                // dismissing the update dialog.
                                return keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getRepeatCount() == 0;
                            }
                        });
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the request or in the handler above ends here; it is silent unless
                // the caller asked for toasts.
                if (isShowToast){
                    ToastUtil.showToastLong("抱歉，检查失败，请联系平台~");
                }
            }
        }));
    }
}
