package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;

import org.junit.Test;

/** J27, J6 (d), J28, J33: the me tab's tasks run by key. */
public class MeTasksTest extends MeTestBase {

    /** J6 (d): ll_sign → video → actionSign → "签到成功" → "金币翻倍" → video → doubleReward; task key 1 can't double again. */
    @Test
    public void signInAndDoubleFromTheMeTab() {
        // Each task is driven through the me tab's own views, so openMe must run first.
        openMe();
        me.findViewById(R.id.ll_sign).performClick();
        click(main, "签到领取");
        waitUntil("the sign-in reward", () -> topViewWithText(main.getWindow().getDecorView(), "签到成功") != null);
        // The sign-in pays before the prompt to double appears, so the balance is checked between
        // the two steps.
        assertEquals(10, user().points);
        assertEquals(1, server.todayCount(user(), "sign"));
        click(main, "金币翻倍");
        waitUntil("the doubled reward", () -> topViewWithText(main.getWindow().getDecorView(), "继续领金币") != null);
        // Doubling pays the sign award a second time, so the dialog shows 20 and the balance goes
        // from 10 to 20.
        assertTrue(texts(main.getWindow().getDecorView()).contains("恭喜获得 20 金币"));
        assertEquals(20, user().points);
        // 任务 key 1 再开签到弹窗：已签到，只能翻倍，服务器拒绝第二次翻倍
        tapTask("每日签到");
        click(main, "翻倍奖励");
        waitToast("该奖励已经翻倍过了");
        // The refused second double leaves both the balance and the day's sign count unchanged.
        assertEquals(20, user().points);
        assertEquals(1, server.todayCount(user(), "sign"));
    }

    /** J27: key 2 pays a video's gold; keys 7, 9, 10 open the strategy tab, the cards and the quiz. */
    @Test
    public void tasksOpenTheirScreens() {
        openMe();
        tapTask("看视频领金币");
        // The video pays asynchronously, so the test waits on the balance instead of checking it
        // right after the tap.
        waitUntil("the video's gold", () -> user().points == 30);
        tapTask("参加集卡");
        assertEquals(CardCollectAct.class.getName(), nextScreen(main).getComponent().getClassName());
        tapTask("答题赚金币");
        assertEquals(AnswerAct.class.getName(), nextScreen(main).getComponent().getClassName());
        tapTask("阅读一篇攻略");
        waitUntil("the strategy tab", () -> ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 1);
        // Each of the four task taps logs one clickLog of type "8", so exactly four are expected.
        waitUntil("the task clicks logged", () -> server.logs("user/public/clickLog").stream()
                .filter(e -> "8".equals(e.params.get("type"))).count() == 4);
    }

    /** J28: key 11 → video → source 11 → gold dialog → double → "继续领金币" → … until the daily limit. */
    @Test
    public void creativeVideoLoopsUntilTheDailyLimit() {
        // The daily cap for key "13" is set to two, so the third reward in the loop is refused.
        server.data().getAsJsonObject("video_limit").addProperty("13", 2);
        openMe();
        tapTask("看创意视频");
        waitUntil("the creative video reward", () -> topViewWithText(main.getWindow().getDecorView(), "金币奖励") != null);
        assertEquals(40, user().points);
        click(main, "金币翻倍");
        click(main, "继续领金币");
        // 120 is reached only after the doubled first reward and the second video have both been
        // paid.
        waitUntil("the second reward", () -> user().points == 120);
        // The next click is safe only once the client has stored that no videos are left; clicking
        // earlier would race the limit.
        waitUntil("the limit known", () -> com.melrevia.duoyu.utils.SPUtils.getInt("gg_num", 1) == 0);
        click(main, "金币翻倍");
        waitToast("今日创意视频来不及上新啦，明日再来吧~");
        assertEquals(120, user().points);
        // The refused request is not counted, so the day's total stays at the cap.
        assertEquals(2, server.todayCount(user(), "src11"));
    }

    /** J33: key 8 → share (stand-in) → vedioReward source 8 → dialog. */
    @Test
    public void shareForGold() {
        openMe();
        tapTask("分享给好友");
        waitUntil("the share reward", () -> topViewWithText(main.getWindow().getDecorView(), "恭喜获得 20 金币") != null);
        assertEquals(20, user().points);
        assertEquals(1, server.todayCount(user(), "src8"));
    }
}
