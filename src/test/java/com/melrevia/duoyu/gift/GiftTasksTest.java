/*
 * Completes the gift tab's daily tasks one after another in a single test, starting each through
 * its row's tv_btn. It checks the server's points, streak and counters, and each row's progress
 * and button text. row finds a task by exact title among list_view_new's current children and
 * fails the test when none matches. rowShows idles before reading, so a wait can poll it. The
 * points assertions add up from before, so the steps depend on this order.
 */
package com.melrevia.duoyu.gift;

import static com.melrevia.duoyu.gift.SlotMachineTest.openGift;
import static com.melrevia.duoyu.gift.SlotMachineTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;

import org.junit.Test;

/** J18 (and J6 entry b): the gift tab's daily tasks, each done through its tv_btn. */
public class GiftTasksTest extends AppTestCase {

    /** The task row titled title in list_view_new. */
    private static View row(View gift, String title) {
        // Only children currently attached to the list are searched.
        ViewGroup list = gift.findViewById(R.id.list_view_new);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_title).equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no task " + title);
    }

    private static boolean rowShows(View gift, String title, String num, String button) {
        // Lets 100 ms pass on each poll so the list can update between reads.
        idleFor(100);
        View row = row(gift, title);
        return text(row, R.id.tv_num).equals(num) && text(row, R.id.tv_btn).equals(button);
    }

    @Test
    public void signShareVideoAndStrategyTasks() {
        answersInOrder(); // 看视频：奖励与任务列表的重新读取同时发出
        MainActivity main = launchToMain();
        View gift = openGift(main);
        DuoyuServer.User user = user();
        int before = user.points;

        // 1 签到：签到弹窗 → 视频 → actionSign → 签到成功 → 金币翻倍 → 视频 → doubleReward → 翻倍后的金币
        row(gift, "每日签到").findViewById(R.id.tv_btn).performClick();
        click(main, "签到领取");
        waitUntil("the sign-in reward", () -> shows(main, "签到成功") && shows(main, "恭喜获得 10 金币"));
        assertEquals(1, user.streak);
        // The first sign-in pays 10 and sets the streak to one.
        assertEquals(before + 10, user.points);
        click(main, "金币翻倍");
        waitUntil("the doubled reward", () -> shows(main, "恭喜获得 20 金币"));
        // Doubling adds another 10, for before + 20.
        assertEquals(before + 20, user.points);

        // 2 看视频 → vedioReward source 11 → 奖励弹窗，任务状态从服务端重新读取
        row(gift, "看视频领金币").findViewById(R.id.tv_btn).performClick();
        // The first of two videos shows (1/2), and the button still reads 去完成.
        waitUntil("the video reward", () -> shows(main, "恭喜获得 40 金币") && rowShows(gift, "看视频领金币", "(1/2)", "去完成"));
        assertEquals(before + 20 + 40, user.points);

        // 8 分享 → vedioReward source 8 → 金币奖励
        click(main, "知道了");
        row(gift, "分享给好友").findViewById(R.id.tv_btn).performClick();
        waitUntil("the share reward", () -> server.todayCount(user, "src8") == 1 && shows(main, "恭喜获得 20 金币"));
        assertEquals(before + 20 + 40 + 20, user.points);
        click(main, "知道了");
        row(gift, "看视频领金币").findViewById(R.id.tv_btn).performClick();
        // The second video completes the task: (2/2) and 已完成.
        waitUntil("the second video", () -> rowShows(gift, "看视频领金币", "(2/2)", "已完成"));
        assertTrue(rowShows(gift, "每日签到", "(1/1)", "已完成"));
        assertTrue(rowShows(gift, "分享给好友", "(1/1)", "已完成"));

        // 18 → 攻略 tab
        row(gift, "阅读攻略").findViewById(R.id.tv_btn).performClick();
        // This task switches vp_content to page 1 instead of paying a reward.
        waitUntil("the strategy tab", () -> ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 1);
    }
}
