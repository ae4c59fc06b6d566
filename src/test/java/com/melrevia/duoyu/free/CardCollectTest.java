/*
 * Drives the card-collecting screen against the stub server. The first test joins with the first
 * prize and reads the rules. It then digs once, accepting either outcome (gold or a new piece),
 * charges, and completes one video task. It checks that a free-tab video reward adds no popup
 * here, signs in and claims the sign-in piece, and finally quits back to the prize grid. The
 * second test turns ads off and checks that only the card's own video advances its video task.
 */
package com.melrevia.duoyu.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;
import com.melrevia.duoyu.ui.me.MeFragment;

import org.junit.Test;

/** J24: collecting cards (集卡): join, dig, charge, the tasks, quit. */
public class CardCollectTest extends AppTestCase {

    private CardCollectAct card;


    @Test
    public void joinDigChargeTasksAndQuit() {
        MainActivity main = launchToMain();
        // Kept so the free tab's creative video can be tapped later in the test.
        View free = FreeTabTest.tapBanner(main, 2);
        card = open(main, CardCollectAct.class);
        // 奖品列表 → 选择 → 参加 → 得一张碎片
        waitText(card, "视频会员周卡");
        RecyclerView goods = card.findViewById(R.id.recyclerView);
        FreeTabTest.row(goods, 0).performClick();
        card.findViewById(R.id.tv_select).performClick();
        waitText(card, "号碎片");
        // Joining grants one piece, so the counter reads 1.
        waitUntil("the detail", () -> text(card, R.id.tv_my_card).equals("我的碎片(1)"));
        assertEquals("集齐1套可兑换参与活动免广告1天", text(card, R.id.tv_tip));
        topPopup(card).findViewById(R.id.ll_ok).performClick();
        // 规则
        card.findViewById(R.id.toolbar_right).performClick();
        assertTrue(texts(topPopup(card)).toString().contains("活动期7天"));
        topPopup(card).findViewById(R.id.btn_ok).performClick();
        // 挖宝：视频 → 碎片（得卡弹窗）或金币（奖励弹窗）
        int gold = user().points;
        card.findViewById(R.id.iv_mine).performClick();
        idleFor(2500);
        waitUntil("the dig dialog", () -> topPopup(card).findViewById(R.id.ll_ok) != null);
        topPopup(card).findViewById(R.id.ll_ok).performClick();
        waitUntil("the dig result", () -> server.todayCount(user(), "collect") == 1);
        waitUntil("the dig dialog", () -> texts(topPopup(card)).toString().contains("号碎片") || texts(topPopup(card)).toString().contains("金币"));
        // A rise in gold means the dig paid gold; otherwise it paid a piece and the counter moves
        // to 2.
        if (user().points > gold) {
            waitText(card, "金币奖励");
        } else {
            waitUntil("the new card", () -> text(card, R.id.tv_my_card).equals("我的碎片(2)"));
        }
        // 充电
        card.findViewById(R.id.iv_charging).performClick();
        waitUntil("the power", () -> text(card, R.id.tv_power_sum).equals("10%"));
        // 看视频任务
        card.findViewById(R.id.ll_video).performClick();
        waitUntil("the video task", () -> text(card, R.id.tv_title_video).equals("看视频（1/5）"));
        // 之后免费页的创意视频奖励不再送到集卡页（TTVideoAd.referer 用后归零）
        ViewGroup content = card.findViewById(android.R.id.content);
        // The content frame's child count before the free-tab video; an equal count afterwards
        // means no reward popup was added to this screen.
        int popups = content.getChildCount();
        clickable(FreeTabTest.find(free, "创意视频")).performClick();
        waitUntil("the free video reward", () -> server.todayCount(user(), "src11") == 1);
        // An extra second so that a late popup would still appear before the counts are compared.
        idleFor(1000);
        assertEquals(popups, content.getChildCount());
        // 签到任务：签到 → 可领 → 领取碎片
        card.findViewById(R.id.ll_sign).performClick();
        topPopup(card).findViewById(R.id.btn_ok).performClick();
        waitUntil("the sign task", () -> text(card, R.id.tv_goto_sign).equals("去领取"));
        assertEquals(1, server.todayCount(user(), "sign"));
        // Reads the piece count from its label by stripping non-digits (e.g. 我的碎片(2) gives 2),
        // because the dig may or may not have added a piece.
        int pieces = Integer.parseInt(text(card, R.id.tv_my_card).replaceAll("\\D", ""));
        card.findViewById(R.id.ll_sign).performClick();
        waitUntil("the sign award", () -> text(card, R.id.tv_goto_sign).equals("已领取"));
        assertEquals("我的碎片(" + (pieces + 1) + ")", text(card, R.id.tv_my_card));
        // Claiming the sign-in piece leaves the video task at 1/5.
        assertEquals("看视频（1/5）", text(card, R.id.tv_title_video));
        // 结束集卡 → 回到奖品列表
        card.findViewById(R.id.tv_finish).performClick();
        topPopup(card).findViewById(R.id.ll_finish).performClick();
        waitUntil("the prize grid", () -> card.findViewById(R.id.ll_select).getVisibility() == View.VISIBLE);
        assertTrue(texts(card.findViewById(R.id.ll_select)).contains("视频会员周卡"));
    }

    /** Without ads the card's video task pays at once; a later video of the me tab does not count for the card. */
    @Test
    public void withAdsOffOnlyTheCardsOwnVideoCountsForIt() {
        // Set before launch so the app starts with ads off.
        server.data().getAsJsonObject("config").addProperty("is_show_ad", 0);
        MainActivity main = launchToMain();
        FreeTabTest.tapBanner(main, 2);
        card = open(main, CardCollectAct.class);
        waitText(card, "视频会员周卡");
        FreeTabTest.row(card.findViewById(R.id.recyclerView), 0).performClick();
        card.findViewById(R.id.tv_select).performClick();
        waitUntil("the detail", () -> text(card, R.id.tv_my_card).equals("我的碎片(1)"));
        topPopup(card).findViewById(R.id.ll_ok).performClick();
        card.findViewById(R.id.ll_video).performClick();
        waitUntil("the video task", () -> text(card, R.id.tv_title_video).equals("看视频（1/5）"));

        main.findViewById(R.id.radio_me).performClick();
        View me = fragment(main, MeFragment.class).getView();
        waitUntil("the me tab's tasks", () -> viewWithText(me, "看视频领金币") != null);
        listRow(viewWithText(me, "看视频领金币")).performClick();
        // A src2 count of 2 covers the card's first video plus the me tab's video.
        waitUntil("the me tab's video reward", () -> server.todayCount(user(), "src2") == 2);

        card.findViewById(R.id.ll_video).performClick();
        waitUntil("the card's second video", () -> server.todayCount(user(), "src2") == 3);
        runFor("the card's refresh after it", 1500);
        // Two card videos plus one me-tab video show as 2/5, so the me tab's video did not count
        // for the card.
        assertEquals("看视频（2/5）", text(card, R.id.tv_title_video));
    }
}
