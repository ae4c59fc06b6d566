package com.melrevia.duoyu.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.strategy.StrategyFragment;
import com.melrevia.duoyu.ui.strategy.child.MachineActivity;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.dialog.Dialog_pk;
import com.melrevia.duoyu.view.dialog.Dialog_pk_lost;
import com.melrevia.duoyu.view.dialog.Dialog_pk_win;
import com.melrevia.duoyu.view.dialog.RuleDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * J15: the strategy tab lists each category's articles; tag 1 opens at once, tags 2/3 after a reward video.
 * J16: the PK quiz, from the tab's entrance through matching, the timed game, the server's verdict and "again".
 */
public class StrategyTest extends AppTestCase {

    /**
     * A free article opens at once; a paid one first shows the gold dialog and pays 10 gold as it
     * opens.
     */
    @Test
    public void paidArticleOpensAfterTheVideoWithItsGold() {
        MainActivity main = launchToMain();
        View tab = openStrategyTab(main);
        waitUntil("strategy articles", () -> texts(tab).contains("王者荣耀打野入门"));
        assertTrue(texts(tab).containsAll(Arrays.asList("新手攻略", "进阶技巧", "看视频领金币")));

        itemWithText(tab, "新手必看：多鱼金币怎么赚").performClick();
        // There is no dialog here, so the free article's screen must be the next one started.
        assertArticle(main, "1101");

        DuoyuServer.User user = user();
        int before = user.points;
        itemWithText(tab, "王者荣耀打野入门").performClick();
        waitUntil("the gold dialog", () -> main.findViewById(R.id.ll_ok) != null);
        assertNotNull(viewWithText(main.getWindow().getDecorView(), "有金币福利未领取"));
        main.findViewById(R.id.ll_ok).performClick();
        // The exact toast text shows that the reward, not only the dialog, went through.
        waitUntil("the reward toast", () -> "恭喜您获得10金币".equals(ShadowToast.getTextOfLatestToast()));
        assertArticle(main, "1102");
        assertEquals(before + 10, user.points);

        // 第二篇付费文章：奖励只打开它自己，不再打开上一篇
        RecyclerView list = (RecyclerView) itemWithText(tab, "王者荣耀打野入门").getParent();
        // The third article is off screen until the list is scrolled and laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(20);
        unlockOnly(main, tab, "和平精英跳伞技巧", "1103");
        // Two paid articles at 10 gold each add 20 to the starting balance.
        assertEquals(before + 20, user.points);

        // 另一分类的付费文章：奖励也只打开它自己
        clickable(viewWithText(tab, "进阶技巧")).performClick();
        waitUntil("the second category", () -> viewWithText(tab, "原神元素反应全解析") != null);
        unlockOnly(main, tab, "原神元素反应全解析", "1201");
    }

    /** Taps a paid article and 立即领取: one reward toast, and only that article opens. */
    private static void unlockOnly(MainActivity main, View tab, String title, String id) {
        // The toast count is taken first so that only toasts caused by this tap are counted.
        int toasts = ShadowToast.shownToastCount();
        itemWithText(tab, title).performClick();
        waitUntil("the gold dialog of " + title, () -> main.findViewById(R.id.ll_ok) != null);
        main.findViewById(R.id.ll_ok).performClick();
        waitUntil("the reward toast of " + title, () -> ShadowToast.shownToastCount() > toasts);
        // The 500 ms idle gives a late duplicate reward toast time to appear before the count is
        // checked.
        idleFor(500);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertArticle(main, id);
        // Draining every remaining started intent catches a second article opened by the same
        // reward.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("no other screen", next.getComponent()); // 权限请求不算
        }
    }

    @Test
    public void withAdsOffPaidArticleOpensAtOnce() {
        // With ads off, paid articles carry no video and no gold.
        server.data().getAsJsonObject("config").addProperty("is_show_ad", 0);
        MainActivity main = launchToMain();
        View tab = openStrategyTab(main);
        waitUntil("strategy articles", () -> texts(tab).contains("王者荣耀打野入门"));
        assertFalse(texts(tab).contains("看视频领金币"));
        itemWithText(tab, "王者荣耀打野入门").performClick();
        assertArticle(main, "1102");
        // Opening the article paid nothing.
        assertEquals(0, user().points);
    }

    @Test
    public void pkGamesWinLoseAgainUntilNoTriesThenShare() {
        JsonObject pk = server.data().getAsJsonObject("pk");
        // With one question per game, each game ends after a single answer.
        pk.addProperty("questions_per_game", 1);
        MainActivity main = launchToMain();
        View tab = openStrategyTab(main);
        // The winners list appears on a timer, so the clock is ticked in 1000 ms steps.
        waitTicking("the PK entrance and its winners", 1000, () -> texts(tab).contains("鱼友10086挑战成功获得50金币"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl).getVisibility());
        tab.findViewById(R.id.tv_guize).performClick();
        assertNotNull(viewWithText(main.getWindow().getDecorView(), pk.get("rule_txt").getAsString()));
        popup(main, RuleDialog.class).findViewById(R.id.btn_ok).performClick();

        // 匹配中取消：不进入答题
        tab.findViewById(R.id.img_on).performClick();
        waitTicking("the match", 100, () -> ShadowDialog.getLatestDialog() instanceof Dialog_pk && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_down).performClick();
        // The matching time runs out after the cancel, which must not start the game anyway.
        runTickingFor("the matching time", 4000, 500); // 3 s of matching, then 2 s before the game
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && next.getComponent().getClassName().equals(MachineActivity.class.getName()));
        }
        assertEquals(0, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds()); // 也不再提示“匹配成功”

        DuoyuServer.User user = user();
        int points = user.points;
        tab.findViewById(R.id.img_on).performClick();
        ActivityController<MachineActivity> game = play(main, true);
        // After the first win, tries remain, so "再来一局" is offered.
        assertEquals(Arrays.asList("挑战成功", "金币+50", "活跃度+5", "还有挑战机会，再来一局吧", "再来一局", "分享给好友", "返回"), dialogTexts());
        assertEquals(points + 50, user.points);
        assertEquals(1, server.todayCount(user, "pk"));
        again(game);

        game = play(main, false);
        // A loss pays nothing and offers no share button.
        assertEquals(Arrays.asList("挑战失败", "还有挑战机会，再来一局吧", "再来一局", "返回"), dialogTexts());
        assertEquals(points + 50, user.points);
        again(game);

        game = play(main, true);
        // The third game used the last try, so "再来一局" is gone and answer_allow_num drops to 0.
        assertEquals(Arrays.asList("挑战成功", "金币+50", "活跃度+5", "分享给好友", "返回"), dialogTexts());
        assertEquals(points + 100, user.points);
        assertEquals(3, server.todayCount(user, "pk"));
        assertEquals(0, SPUtils.getInt("answer_allow_num", -1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitUntil("the share", () -> ShadowToast.showedCustomToast("分享成功", android.R.id.message));
        // The idle gives the game time to close itself after the share.
        idleFor(5000);
        assertTrue(game.get().isFinishing());
        // Sharing from the result dialog pays no extra gold.
        assertEquals(points + 100, user.points);
    }

    /** Leaving a game stops its clock; when the scores can't be sent, the game says so. */
    @Test
    public void leavingAGameStopsItsClockAndAFailedSubmissionIsShown() {
        server.data().getAsJsonObject("pk").addProperty("questions_per_game", 1);
        launchToMain();
        ActivityController<MachineActivity> game = Robolectric.buildActivity(MachineActivity.class).setup();
        TextView time = game.get().findViewById(R.id.tv_time);
        waitUntil("the clock", () -> time.getText().length() > 0);
        // The clock text is read after destroy; if it changes over the next 2.5 s, the timer
        // outlived the game.
        game.pause().stop().destroy();
        String shown = time.getText().toString();
        runFor("two and a half seconds", 2500);
        assertEquals(shown, time.getText().toString());

        MachineActivity again = Robolectric.buildActivity(MachineActivity.class).setup().get();
        waitUntil("the question", () -> ((TextView) again.findViewById(R.id.tv_title)).getText().length() > 0);
        // The server is stopped only after the question has loaded, so only the score submission
        // fails.
        server.stop();
        again.findViewById(R.id.rl_a).performClick();
        waitTicking("the failure", () -> ShadowToast.showedCustomToast("提交成绩失败，请稍后再试", android.R.id.message));
    }

    /** Waits for the match to start MachineActivity, answers its question right or wrong, waits for the verdict. */
    private ActivityController<MachineActivity> play(MainActivity main, boolean right) {
        // The game is built from the intent the match started, so it gets the same extras.
        ActivityController<MachineActivity> game = Robolectric.buildActivity(MachineActivity.class, startedActivity(main, MachineActivity.class)).setup();
        TextView title = game.get().findViewById(R.id.tv_title);
        waitUntil("the question", () -> title.getText().length() > 0);
        // The shown title is looked up in the server's questions; if none matches, answer stays
        // empty.
        String answer = "";
        for (JsonElement q : server.data().getAsJsonObject("pk").getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("title").getAsString().equals(title.getText().toString())) {
                answer = q.getAsJsonObject().get("answer").getAsString();
            }
        }
        // Answers are 1-based. A wrong pick is 2 when the answer is 1, and 1 otherwise.
        int pick = right ? Integer.parseInt(answer) : answer.equals("1") ? 2 : 1;
        // Pick 1 maps to rl_a, and pick 4 to rl_d.
        game.get().findViewById(new int[]{R.id.rl_a, R.id.rl_b, R.id.rl_c, R.id.rl_d}[pick - 1]).performClick();
        waitTicking("the verdict", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return (d instanceof Dialog_pk_win || d instanceof Dialog_pk_lost) && d.isShowing();
        });
        return game;
    }

    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** "再来一局": the game closes, and a reward video leads to a new match. */
    private static void again(ActivityController<MachineActivity> game) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(game.get().isFinishing());
        // The controller drives the finished game's lifecycle to the end, since Robolectric does
        // not do it alone.
        game.pause().stop().destroy();
    }

    private static View openStrategyTab(MainActivity main) {
        main.findViewById(R.id.radio_gonglue).performClick();
        return fragment(main, StrategyFragment.class).getView();
    }

    private static void assertArticle(Activity from, String id) {
        // nextScreen takes the next started intent, so each article check uses up one screen.
        Intent next = nextScreen(from);
        assertEquals(WelfareDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }
}
