/*
 * Tests the launch path: the first run's agreement dialog and its stored flag, the login done
 * during launch, and MainActivity's five radio tabs with the ViewPager page and fragment each
 * selects. launchApp stops at the loading screen so its dialog can be driven, while launchToMain
 * goes on to MainActivity. Server data is edited before launch wherever a test needs a different
 * configuration. showsTab holds the check for each tab and adds the page's texts to the message of
 * a failed wait.
 */
package com.melrevia.duoyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.free.FreeFragment;
import com.melrevia.duoyu.ui.giftbag.GiftFragment;
import com.melrevia.duoyu.ui.me.MeFragment;
import com.melrevia.duoyu.ui.strategy.StrategyFragment;
import com.melrevia.duoyu.ui.welfare.WelfareFragment;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.dialog.AgreementDialog;
import com.melrevia.duoyu.view.dialog.Dialog_Update;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1, J2, J3, J4: the launcher starts LoadingActivity, which logs in, shows the splash and opens MainActivity. */
public class LaunchTest extends AppTestCase {

    /**
     * A fresh launch must create exactly one server user whose session matches the one the app
     * stored, and the app's ad switch must equal the server config's is_show_ad.
     */
    @Test
    public void launchLogsInAndShowsTheWelfareCategories() {
        MainActivity main = launchToMain();
        assertEquals(1, server.users().size());
        DuoyuServer.User user = server.users().get(0);
        assertEquals(user, server.userBySession(UserUtil.getSessionId()));
        assertEquals(server.data().getAsJsonObject("config").get("is_show_ad").getAsInt(), AppConfigUtil.getOpenGG());
        waitUntil("the welfare categories", () -> texts(main.getWindow().getDecorView()).contains("游戏皮肤"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("热门兑换"));
        // J39: the server's version (100) is not above the app's: no update dialog
        assertFalse(ShadowDialog.getLatestDialog() instanceof Dialog_Update);
    }

    /**
     * Accepting must store is_show_agreement as false (the read defaults to true) and let the
     * loading screen start the next activity; the second launch finds the stored flag and shows no
     * dialog.
     */
    @Test
    public void firstRunShowsTheAgreementOnce() {
        Activity loading = launchApp();
        AgreementDialog agreement = popup(loading, AgreementDialog.class);
        assertNotNull("no agreement dialog on the first run", agreement);
        agreement.findViewById(R.id.btn_ok).performClick();
        assertFalse(SPUtils.getBoolean("is_show_agreement", true));
        assertNull(popup(loading, AgreementDialog.class));
        // The next activity is only peeked, not started, so the test stays on the loading screen.
        waitTicking("the screen after the agreement", () -> shadowOf(loading).peekNextStartedActivity() != null);

        Activity again = launchApp();
        assertNull(popup(again, AgreementDialog.class));
        waitTicking("the screen after the second launch", () -> shadowOf(again).peekNextStartedActivity() != null);
    }

    /**
     * Cancelling closes the loading screen and leaves the flag reading true, so the dialog is not
     * marked as accepted.
     */
    @Test
    public void cancellingTheAgreementFinishes() {
        Activity loading = launchApp();
        popup(loading, AgreementDialog.class).findViewById(R.id.btn_cancel).performClick();
        assertTrue(loading.isFinishing());
        assertTrue(SPUtils.getBoolean("is_show_agreement", true));
    }

    /**
     * Pager order is fuli 0, gonglue 1, libao 2, mianfei 3, me 4; each tab's expected text is the
     * first category or task name in the server data, and the me tab shows the user's name.
     * Visiting fuli last also checks the move back to index 0.
     */
    @Test
    public void eachRadioButtonShowsItsTabWithTheServersData() {
        MainActivity main = launchToMain();
        JsonObject data = server.data();
        DuoyuServer.User user = user();
        ViewPager pager = main.findViewById(R.id.vp_content);
        showsTab(main, R.id.radio_gonglue, 1, StrategyFragment.class,
                data.getAsJsonArray("strategy_categories").get(0).getAsJsonObject().get("cate_name").getAsString());
        showsTab(main, R.id.radio_libao, 2, GiftFragment.class,
                data.getAsJsonObject("slot").getAsJsonArray("tasks").get(0).getAsJsonObject().get("task_name").getAsString());
        showsTab(main, R.id.radio_mianfei, 3, FreeFragment.class,
                data.getAsJsonObject("free").getAsJsonArray("tasks").get(0).getAsJsonObject().get("title").getAsString());
        showsTab(main, R.id.radio_me, 4, MeFragment.class, user.name);
        showsTab(main, R.id.radio_fuli, 0, WelfareFragment.class,
                data.getAsJsonArray("welfare_categories").get(0).getAsJsonObject().get("cate_name").getAsString());
        // img_gift is a second way to the libao page at index 2.
        main.findViewById(R.id.img_gift).performClick();
        assertEquals(2, pager.getCurrentItem());
        // index/slot/popup says show_slot_machine "1"
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_libao).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_gift).getVisibility());
    }

    @Test
    public void withoutTheSlotMachineTheGiftTabIsHidden() {
        // With show_slot_machine set to 0 before launch, the libao radio and the gift image must
        // be gone and no ActivityDialog may show.
        server.data().getAsJsonObject("config").addProperty("show_slot_machine", 0);
        MainActivity main = launchToMain();
        waitUntil("the welfare categories", () -> texts(main.getWindow().getDecorView()).contains("游戏皮肤"));
        assertEquals(View.GONE, main.findViewById(R.id.radio_libao).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_gift).getVisibility());
        assertNull(popup(main, com.melrevia.duoyu.view.dialog.ActivityDialog.class));
    }

    /**
     * Clicks the radio, checks the pager index, then waits for the fragment's view to contain
     * text; on a timeout the AssertionError is rethrown with every text the page did show.
     */
    private void showsTab(MainActivity main, int radio, int index, Class<? extends Fragment> type, String text) {
        main.findViewById(radio).performClick();
        assertEquals(index, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        // The fragment's view is read once, after the click; a null view fails with the fragment's
        // class name.
        View page = fragment(main, type).getView();
        assertNotNull(type.getSimpleName(), page);
        try {
            waitTicking(type.getSimpleName() + " showing " + text, () -> texts(page).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(page));
        }
    }
}
