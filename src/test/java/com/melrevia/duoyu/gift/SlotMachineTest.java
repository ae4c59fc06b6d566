/*
 * Exercises the gift tab's slot machine: opening the tab, the first-visit tip, the rules, a
 * winning draw claimed through the video flow, a losing draw that uses the last chance, and
 * closing the screen while the reels turn. Each test shapes the server's slot config before
 * launchToMain. openGift and shows are static and are also used by GiftTasksTest. spin waits for
 * the server's draw to reach GiftViewModel, while draw waits for a newly shown dialog after the
 * reels.
 */
package com.melrevia.duoyu.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.giftbag.GiftFragment;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.dialog.Dialog_SharingImg1;
import com.melrevia.duoyu.view.dialog.Dialog_SharingImg2;
import com.melrevia.duoyu.viewmodel.gift.GiftViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J17: the gift tab's slot machine against stubs/server. */
public class SlotMachineTest extends AppTestCase {

    /** Launches, taps 礼包 and waits for index/slot/index; returns the gift fragment's view. */
    static View openGift(MainActivity main) {
        main.findViewById(R.id.radio_libao).performClick();
        View view = fragment(main, GiftFragment.class).getView();
        // The label's suffix is remaining/allowed chances, e.g. 3/3 at first and 2/3 after one
        // draw.
        waitUntil("the slot info", () -> text(view, R.id.img_num).startsWith("立即抽奖"));
        return view;
    }

    static boolean shows(MainActivity main, String part) {
        // Searches only texts under the activity's content view and accepts any text that contains
        // part.
        return texts(main.findViewById(android.R.id.content)).stream().anyMatch(t -> t.contains(part));
    }

    /** Taps img_btn and waits out the 5 s reels for the dialog that follows. */
    private static Dialog draw(View gift) {
        // The dialog showing before the tap is kept so that a dialog already open cannot satisfy
        // the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        gift.findViewById(R.id.img_btn).performClick();
        // Advances in 100 ms steps across the roughly 5 s of reels.
        waitTicking("the draw's dialog", 100, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps img_btn and waits for the server's draw to reach the fragment and set the reels turning. */
    private static void spin(MainActivity main) {
        GiftFragment gift = fragment(main, GiftFragment.class);
        gift.getView().findViewById(R.id.img_btn).performClick();
        // ViewModelProvider scoped to the fragment returns that fragment's own GiftViewModel, so a
        // non-null draw value means the server's answer arrived there.
        waitUntil("the reels turning", () -> new ViewModelProvider(gift).get(GiftViewModel.class).GetDraw().getValue() != null);
    }

    @Test
    public void aPrizeIsClaimedWithTheVideoAndShownInTheRewardPopup() {
        // Zero weight for no prize on the server, since this test expects to win.
        server.data().getAsJsonObject("slot").addProperty("none_weight", 0);
        MainActivity main = launchToMain();
        View gift = openGift(main);
        DuoyuServer.User user = user();
        assertEquals("立即抽奖3/3", text(gift, R.id.img_num));

        // 首次进入的提示，点一下就关
        View tip = gift.findViewById(R.id.rl_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());

        gift.findViewById(R.id.img_guize).performClick();
        assertTrue(shows(main, "每日登录即有3次免费抽奖机会哦"));

        int before = user.points;
        spin(main);
        Dialog won = draw(gift); // 转动中再点一次：不再抽
        // Although img_btn was tapped twice, the server counts one draw.
        assertEquals(1, server.todayCount(user, "draw"));
        String got = text(won.getWindow().getDecorView(), R.id.tv_num);
        // Strips every non-digit to read the points, e.g. 获得30金币！ gives 30. The next check then
        // requires the whole text to have exactly that form.
        int point = Integer.parseInt(got.replaceAll("\\D", ""));
        assertEquals("获得" + point + "金币！", got);
        // The win itself pays nothing; points arrive only after tv_ok and the reward popup.
        assertEquals(before, user.points);

        won.findViewById(R.id.tv_ok).performClick();
        waitUntil("the reward popup", () -> shows(main, "恭喜获得 " + point + " 金币"));
        assertTrue(shows(main, "金币奖励"));
        assertEquals(before + point, user.points);
        // The claim is recorded as exactly one exchange on the server.
        assertEquals(1, server.exchanges().size());
        waitUntil("one chance fewer", () -> text(gift, R.id.img_num).equals("立即抽奖2/3"));
    }

    @Test
    public void noPrizeThenNoChanceLeft() {
        // With false stored under this preference key, rl_tip starts hidden, as asserted below.
        SPUtils.putBoolean("laohujiTip", false);
        // One allowed chance and an empty prize list make the only draw a loss.
        server.data().getAsJsonObject("slot").addProperty("base_allow", 1);
        server.data().getAsJsonObject("slot").add("prizes", new JsonArray());
        MainActivity main = launchToMain();
        View gift = openGift(main);
        assertEquals(View.GONE, gift.findViewById(R.id.rl_tip).getVisibility());
        assertEquals("立即抽奖1/1", text(gift, R.id.img_num));

        Dialog none = draw(gift);
        assertTrue(texts(none.getWindow().getDecorView()).contains("很遗憾，没有中奖"));
        none.findViewById(R.id.tv_ok).performClick();
        waitUntil("no chance left", () -> text(gift, R.id.img_num).equals("立即抽奖0/1"));

        // With no chances left the tap only shows the used-up dialog, and the server's draw count
        // stays at one.
        gift.findViewById(R.id.img_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今日抽奖次数已用完"));
        assertEquals(1, server.todayCount(user(), "draw"));
    }

    @Test
    public void closingTheScreenDuringTheSpinStopsTheReels() {
        SPUtils.putBoolean("laohujiTip", false);
        JsonArray prizes = server.data().getAsJsonObject("slot").getAsJsonArray("prizes");
        while (prizes.size() > 1) {
            prizes.remove(1); // 一页的奖品弹窗：它的横幅不自己翻页
        }
        MainActivity main = launchToMain();
        openGift(main);
        spin(main);
        // The activity is destroyed after the draw reached the ViewModel but while the reels still
        // turn.
        destroyActivities();
        runTickingFor("the reels' time", 6500, 100); // 5 s of reels, then 1 s before the result dialog
        Dialog latest = ShadowDialog.getLatestDialog();
        // Neither result dialog type may appear once the screen is gone.
        assertFalse(latest instanceof Dialog_SharingImg1 || latest instanceof Dialog_SharingImg2);
    }
}
