/*
 * Drives the free tab through its summary, rules and exchange popups, list rows, bubbles, chest
 * and sign-in, and checks each result on screen and in the test server's user record. openFreeTab
 * sets the main and root fields that bubble and every test's assertions read, so each test calls
 * it first. Views are found either by text prefix with the recursive find or by adapter position
 * with row. The static helpers row, tapBanner and find keep no instance state, so other tests in
 * the package can call them.
 */
package com.melrevia.duoyu.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.free.FreeFragment;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19–J23 and the sign-in bubble (J6c): the free tab (免费). */
public class FreeTabTest extends AppTestCase {

    /**
     * Null until openFreeTab runs.
     */
    private MainActivity main;
    private View root;


    /** Launches, opens the free tab and waits for its summary. */
    private void openFreeTab() {
        main = launchToMain();
        main.findViewById(R.id.radio_mianfei).performClick();
        root = fragment(main, FreeFragment.class).getView();
        // The texts under root must include the chest label before the helper returns, so later
        // reads of the summary see loaded values.
        waitUntil("the free summary", () -> texts(root).contains("开宝箱"));
    }

    /** The bubble (the clickable ll_task) whose text starts with the given one. */
    private View bubble(String title) {
        // find picks the first TextView in depth-first order whose text starts with title, so a
        // short title can match an earlier, longer label; clickable maps that text to the view
        // that takes the tap.
        return clickable(find(root, title));
    }

    /** The row at the adapter position (scrolled into view first). */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only for rows near the viewport, and
        // findViewHolderForAdapterPosition gives null for any other row, so the list scrolls
        // first.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // Looked up again because the wait keeps no result; its last check saw a non-null holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the free tab and taps its list row at the position once the banners are listed; answers the tab's view. */
    static View tapBanner(MainActivity main, int position) {
        main.findViewById(R.id.radio_mianfei).performClick();
        View free = fragment(main, FreeFragment.class).getView();
        RecyclerView banners = free.findViewById(R.id.recyclerView);
        // More than four items means positions up to at least 4 exist before a caller's position
        // is tapped.
        waitUntil("the free banners", () -> banners.getAdapter().getItemCount() > 4);
        row(banners, position).performClick();
        return free;
    }

    /**
     * Checks v before its children and the children in index order, returning the first match or
     * null. Buttons and EditTexts are TextView subclasses, so their text is searched too.
     */
    static View find(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), prefix);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void summaryShowsBalancesMarqueeRulesAndOpensTheBannerItems() {
        openFreeTab();
        // The server's balance must appear as a plain decimal string, e.g. 345 points as "345".
        assertEquals("" + user().points, text(root, R.id.tv_coin));
        assertEquals("0", text(root, R.id.tv_activity));
        assertTrue(text(root, R.id.text_banner).contains("用户鱼友10010用活跃度兑换了100金币"));
        root.findViewById(R.id.tv_rule).performClick();
        assertTrue(texts(topPopup(main)).toString().contains("2. 每天使用多鱼满10分钟可领取活跃度，每天3次。"));
        topPopup(main).findViewById(R.id.btn_ok).performClick();
        // 活跃度不足：兑换弹窗只提示
        root.findViewById(R.id.tv_exchange).performClick();
        assertTrue(texts(topPopup(main)).contains("活跃度达10后才可兑换成金币"));
        topPopup(main).findViewById(R.id.ll_ok).performClick();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        row(list, 2).performClick(); // 0 下拉刷新头，1 页头，2 起为条目
        // Opening the first item row must start CardCollectAct, and it leaves both balances
        // unchanged.
        open(main, CardCollectAct.class);
        assertEquals(0, user().active);
        assertEquals(text(root, R.id.tv_coin), "" + user().points);
    }

    @Test
    public void bubblesUsageTimeAndExchangeMoveTheActiveBalance() {
        openFreeTab();
        // 看视频气泡：视频 → 奖励 → 气泡变为可领取 → 领取活跃度
        bubble("看视频").performClick();
        // The video's reward is seen as the server's daily counter for src2 reaching one.
        waitUntil("the video reward", () -> server.todayCount(user(), "src2") == 1);
        int gold = user().points;
        assertTrue(gold > 0);
        // The bubble counts as claimable once the summary no longer shows "+5" and the bubble's
        // own "+5" text is opaque white (ARGB 0xffffffff). Searching inside bubble limits find to
        // that bubble.
        waitUntil("the claimable bubble", () -> !"+5".equals(text(root, R.id.tv_activity)) && ((TextView) find(bubble("看视频"), "+5")).getCurrentTextColor() == 0xffffffff);
        bubble("看视频").performClick();
        idleFor(1000);
        waitUntil("the active points", () -> "5".equals(text(root, R.id.tv_activity)));
        // Claiming moves the active balance from 0 to 5.
        assertEquals(5, user().active);
        // 使用时长：10 分钟前不可领取
        bubble("app使用时长").performClick();
        assertEquals("使用时长达10分钟即可领取活跃度", ShadowToast.getTextOfLatestToast());
        idleFor(610_000); // 动画的每一帧让每秒的计时稍晚一点：十分钟的计时要多等几秒
        // Once ten minutes have passed, the usage bubble's text starts with the claim label rather
        // than its title.
        bubble("领取活跃度").performClick();
        idleFor(1000);
        // The second claim moves the active balance from 5 to 10.
        waitUntil("the usage reward", () -> "10".equals(text(root, R.id.tv_activity)));
        assertEquals(1, server.todayCount(user(), "appTime"));
        idleFor(2000);
        // The usage timer starts again after the claim, so a few seconds later it reads 00:0x. The
        // texts serve as the failure message.
        assertTrue(texts(root).toString(), find(root, "app使用时长：00:0") != null);
        // 兑换活跃度（弹窗按本地用户信息判断，它由另一个请求刷新）
        waitUntil("the refreshed user info", () -> UserUtil.getUserInfo().getActive() == 10);
        root.findViewById(R.id.tv_exchange).performClick();
        View exchange = popup(main, com.melrevia.duoyu.view.dialog.ExchangeActiveDialog.class);
        // With enough active points the button reads 兑换; belowTheExchangeLimitTheDialogOnlyTells
        // checks the other label.
        assertEquals("兑换", ((TextView) exchange.findViewById(R.id.btn_ok)).getText().toString());
        exchange.findViewById(R.id.ll_ok).performClick();
        waitText(main, "温馨提示");
        assertEquals(0, user().active);
        // All 10 active points become 100 gold: active drops to 0 and points rise by exactly 100
        // over the value saved in gold.
        assertEquals(gold + 100, user().points);
    }

    @Test
    public void belowTheExchangeLimitTheDialogOnlyTells() {
        // Set before launch. With a limit of 20, the 10 active points given below are too few.
        server.data().getAsJsonObject("free").addProperty("active_exchange_limit", 20);
        openFreeTab();
        // Only the server record changes here, so MeModel's user-info request must run before the
        // dialog reads the local copy.
        user().active = 10;
        new MeModel().getUserInfo();
        waitUntil("the refreshed user info", () -> UserUtil.getUserInfo().getActive() == 10);
        root.findViewById(R.id.tv_exchange).performClick();
        View exchange = popup(main, com.melrevia.duoyu.view.dialog.ExchangeActiveDialog.class);
        assertEquals("知道了", ((TextView) exchange.findViewById(R.id.btn_ok)).getText().toString());
        exchange.findViewById(R.id.ll_ok).performClick();
        // Runs the clock for 1.5 s so a late exchange reply would show up before the toast check.
        runFor("a late answer", 1500);
        // 没有发兑换请求，也就没有服务器的拒绝
        assertFalse(ownViewToastShown("活跃度达20后才可兑换成金币"));
        assertEquals(10, user().active);
    }

    @Test
    public void chestRewardsThenCountsDownAndSignBubbleSignsAndDoubles() {
        openFreeTab();
        root.findViewById(R.id.iv_chest).performClick();
        waitUntil("the chest dialog", () -> topPopup(main).findViewById(R.id.ll_ok) != null);
        topPopup(main).findViewById(R.id.ll_ok).performClick();
        waitText(main, "温馨提示");
        assertEquals(1, server.todayCount(user(), "src12"));
        // A reading of 00:5x means the chest countdown has started with under a minute left, so
        // the next tap only toasts.
        waitUntil("the countdown", () -> text(root, R.id.tv_chest).startsWith("00:5"));
        root.findViewById(R.id.iv_chest).performClick();
        assertEquals("正在倒计时中，还不能领取", ShadowToast.getTextOfLatestToast());
        topPopup(main).findViewById(R.id.dialog_common_btn_confirm).performClick();
        int gold = user().points;
        // 签到气泡：签到 → 签到成功 → 金币翻倍
        bubble("签到").performClick();
        topPopup(main).findViewById(R.id.btn_ok).performClick();
        waitText(main, "签到成功");
        assertEquals(1, server.todayCount(user(), "sign"));
        // signed holds the sign-in reward alone. Doubling adds the same amount again: gold 100
        // with a 10-point sign-in gives 110, then 120.
        int signed = user().points - gold;
        topPopup(main).findViewById(R.id.dialog_common_btn_confirm).performClick();
        waitText(main, "金币奖励");
        assertEquals(gold + 2 * signed, user().points);
    }
}
