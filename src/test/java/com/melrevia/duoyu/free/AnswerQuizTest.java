/*
 * Drives the quiz screens against the stub server. The tests open the quiz from the free tab
 * banner and check that zero energy refuses to start. They then play a full five-question round,
 * claim and double the award, and refill energy by video. Helpers read the right choice or a wrong
 * one from the server's stored questions, and space repeated taps beyond the click throttle.
 */
package com.melrevia.duoyu.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.AnswerDetailAct;
import com.melrevia.duoyu.ui.free.child.AnswerResultAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J25: the answer quiz (答题): category, timed questions checked by the server, award, double, energy. */
public class AnswerQuizTest extends AppTestCase {


    /** The binding's clicks pass at most once a second (throttleFirst, real time). */
    private static void clickAgain(View v) throws InterruptedException {
        // 1100 ms is longer than the one-second throttle window, so the repeated tap is not
        // swallowed.
        Thread.sleep(1100);
        v.performClick();
    }

    /** The stored choice text of the question (right or one wrong one). */
    private String choice(String question, boolean right) {
        for (JsonElement e : server.data().getAsJsonObject("answer").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("question").getAsString().equals(question)) {
                String key = q.get("answer").getAsString();
                // The wrong choice is A unless the answer is A, in which case it is B. Example:
                // answer C gives select A as the wrong choice.
                return q.getAsJsonObject("select").get(right ? key : key.equals("A") ? "B" : "A").getAsString();
            }
        }
        // Failing on an unknown question reports which question text was not found.
        throw new AssertionError(question);
    }

    /** Launch → free tab → the quiz banner (key 10). */
    private AnswerAct openQuiz() {
        MainActivity main = launchToMain();
        FreeTabTest.tapBanner(main, 3);
        return open(main, AnswerAct.class);
    }

    @Test
    public void withoutEnergyACategoryDoesNotStart() {
        // With energy set to 0 the screen shows 0/0, and the tap must not start a round: no dati
        // count is recorded and the quiz home stays open.
        server.data().getAsJsonObject("answer").addProperty("sys_energy", 0);
        AnswerAct home = openQuiz();
        waitUntil("the energy", () -> text(home, R.id.tv_active).contains("0/0"));
        home.findViewById(R.id.free_answer_btn_mobile_games).performClick();
        waitUntil("the refusal", () -> "能量不足，请先补充能量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.todayCount(user(), "dati"));
        assertTrue(!home.isFinishing());
    }

    @Test
    public void playARoundClaimAndDoubleTheAwardThenRefillEnergy() throws InterruptedException {
        AnswerAct home = openQuiz();
        waitUntil("the energy", () -> text(home, R.id.tv_active).contains("5/5"));
        home.findViewById(R.id.free_answer_btn_mobile_games).performClick();
        AnswerDetailAct detail = open(home, AnswerDetailAct.class);
        // Starting a round records exactly one dati entry on the server.
        assertEquals(1, server.todayCount(user(), "dati"));
        // 第一题答对，其余答错；答后 3 秒进入下一题
        for (int i = 0; i < 5; i++) {
            String question = text(detail, R.id.answer_tv_title_question);
            assertEquals("第" + (i + 1) + "题", text(detail, R.id.answer_tv_title_index));
            clickable(viewWithText(detail.getWindow().getDecorView(), choice(question, i == 0))).performClick();
            final int n = i;
            // The right option turns white once the server check returns, whichever option was
            // tapped.
            waitUntil("the check", () -> viewWithText(detail.getWindow().getDecorView(), choice(question, true)).getCurrentTextColor() == 0xffffffff);
            // Four seconds covers the three-second pause before the next question.
            idleFor(4000);
            // The fifth question has no next index, so the loop ends and the result screen opens.
            if (n < 4) waitUntil("the next question", () -> text(detail, R.id.answer_tv_title_index).equals("第" + (n + 2) + "题"));
        }
        AnswerResultAct result = open(detail, AnswerResultAct.class);
        // One right answer out of five is expected to score 10 here.
        waitUntil("the result", () -> text(result, R.id.free_answer_result_tv_point).equals("10"));
        int gold = user().points;
        result.findViewById(R.id.free_answer_btn_lingqu).performClick();
        // After the first claim the same button offers doubling, and each claim adds the 10 points
        // again.
        waitUntil("the award", () -> text(result, R.id.free_answer_btn_lingqu).equals("翻倍金币X2"));
        assertEquals(gold + 10, user().points);
        clickAgain(result.findViewById(R.id.free_answer_btn_lingqu));
        waitUntil("the double", () -> text(result, R.id.free_answer_btn_lingqu).equals("再来一局吧"));
        assertEquals(gold + 20, user().points);
        // The third tap on the same button, now labelled 再来一局吧, opens a new quiz home.
        clickAgain(result.findViewById(R.id.free_answer_btn_lingqu));
        AnswerAct again = open(result, AnswerAct.class);
        // 能量：金币不足时兑换被拒，看视频补 1 点
        waitUntil("the energy", () -> text(again, R.id.tv_active).contains("4/5"));
        again.findViewById(R.id.tv_active).performClick();
        View dialog = topPopup(again);
        dialog.findViewById(R.id.top_btn_full_energy).performClick();
        waitUntil("the refusal", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        dialog.findViewById(R.id.top_btn_video).performClick();
        waitUntil("the energy video", () -> text(again, R.id.tv_active).contains("5/5"));
        // Gold is still below 100 after the refused refill and the video refill.
        assertTrue(user().points < 100);
    }
}
