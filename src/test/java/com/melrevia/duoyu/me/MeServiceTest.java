/*
 * Drives the me tab's exchange-records, feedback and customer-service screens through the UI,
 * following the activity each click starts and checking what the server stored or served.
 * Exchanges are made by calling the server's exchangeReward endpoint directly with a signed query,
 * so the records screen has enough rows to need a second page. `main` and `me` are set only by
 * openMe, so every test calls it first.
 */
package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.ui.me.child.ExchangeAct;
import com.melrevia.duoyu.ui.me.child.FeedbackAct;
import com.melrevia.duoyu.utils.MD5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J36 exchange records, J37 feedback, J38 customer service. */
public class MeServiceTest extends MeTestBase {

    /** No records → the empty view; twelve records → a page of ten, then the rest on loading more. */
    @Test
    public void exchangeRecordsWithPaging() {
        openMe();
        me.findViewById(R.id.ll_exchange).performClick();
        // The first visit happens before any exchange exists, so the list must show the empty
        // text.
        ExchangeAct empty = follow(main);
        waitUntil("the empty view", () -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));
        // The balance is raised before exchanging, and the count below checks that all twelve
        // calls were recorded.
        user().points = 100000;
        String sid = com.melrevia.duoyu.data.UserUtil.getSessionId();
        String[] ids = {"102", "103", "104", "106", "107", "108", "203", "301", "302", "1101", "1102", "1103"};
        for (String id : ids) {
            // Seconds since the epoch, taken once per call, and the same value goes into both the
            // signed text and the query.
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // The signed text lists the parameters in key order (article_id, qq, session_id, time)
            // and then the key; qq is empty both here and in the query, so the two agree.
            String sign = MD5Util.getMD5("article_id=" + id + "&qq=&session_id=" + sid + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
            call("user/index/exchangeReward?session_id=" + sid + "&article_id=" + id + "&qq=&time=" + time + "&sign=" + sign);
        }
        assertEquals(12, server.exchanges().size());
        // A second visit builds a fresh ExchangeAct, which now finds the records.
        me.findViewById(R.id.ll_exchange).performClick();
        ExchangeAct records = follow(main);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The latest exchange (index 11) must appear on the first page and the earliest (index 0)
        // only after loading more, so the list runs newest first; with twelve records the second
        // page holds two.
        waitUntil("the first page", () -> texts(list).contains(server.exchanges().get(11).title));
        waitUntil("the second page", () -> {
            // Each poll scrolls far past the end and idles 400 ms, giving the load-more request
            // time to answer before the texts are read.
            list.scrollBy(0, 10000);
            idleFor(400);
            return texts(list).contains(server.exchanges().get(0).title);
        });
        assertFalse(texts(records.getWindow().getDecorView()).contains("暂无数据"));
    }

    /** tv_ok with no content is refused; with content the server keeps it, the app says so and closes. */
    @Test
    public void feedbackIsKept() {
        openMe();
        me.findViewById(R.id.ll_feedback).performClick();
        FeedbackAct feedback = follow(main);
        feedback.findViewById(R.id.tv_ok).performClick();
        waitToast("请输入反馈内容");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("签到按钮太小");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900001111");
        feedback.findViewById(R.id.tv_ok).performClick();
        waitToast("反馈成功");
        // Success closes the screen, and the server's first feedback entry must hold exactly the
        // entered content and phone.
        assertTrue(feedback.isFinishing());
        assertEquals("签到按钮太小", server.feedback().get(0).content);
        assertEquals("13900001111", server.feedback().get(0).mobile);
    }

    /** ll_service → getQqGroup → QQTipDialog with the server's number; ll_ok copies it to the clipboard. */
    @Test
    public void customerServiceCopiesTheQqGroup() {
        openMe();
        me.findViewById(R.id.ll_service).performClick();
        // The dialog is found by its whole label, including the number; the copy must then put
        // only the number, without the label, on the clipboard.
        waitUntil("the QQ dialog", () -> topViewWithText(main.getWindow().getDecorView(), "客户QQ群：712345678") != null);
        main.findViewById(R.id.ll_ok).performClick();
        waitToast("已复制到剪贴板");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("712345678", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
