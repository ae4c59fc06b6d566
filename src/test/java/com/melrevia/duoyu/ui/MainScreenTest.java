/*
 * Drives MainActivity's popups and background requests after launch: the prize popup, the sign-in
 * dialog, the exit dialog's reward, the invite code on the clipboard, device info after a
 * permission, the update dialog and the logging calls. Tests change server data before
 * launchToMain, then read the results from the server's user record (points, inviter, androidId)
 * or from the logged requests. logged looks a request up by path and one parameter.
 * backToExitDialog and goldDialogShows wrap the dialog steps that repeat.
 */
package com.melrevia.duoyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.view.dialog.ActivityDialog;
import com.melrevia.duoyu.view.dialog.CommonGoldDialog;
import com.melrevia.duoyu.view.dialog.Dialog_Exit;
import com.melrevia.duoyu.view.dialog.Dialog_Update;
import com.melrevia.duoyu.view.dialog.SignDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Jobs on the main screen: J5 prize popup, J6 (a) sign-in prompt, J7 exit, J8 invite code, J39 update, J40 logs, J41 ads. */
public class MainScreenTest extends AppTestCase {

    /**
     * Confirming the popup must move the pager to index 2 and dismiss the popup.
     */
    @Test
    public void prizePopupLeadsToTheGiftTab() {
        MainActivity main = launchToMain();
        waitUntil("the prize popup", () -> popup(main, ActivityDialog.class) != null);
        popup(main, ActivityDialog.class).findViewById(R.id.tv_ok).performClick();
        waitUntil("the gift tab", () -> ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 2);
        assertNull(popup(main, ActivityDialog.class));
    }

    @Test
    public void unsignedUserIsPromptedToSignAndCanDoubleTheAward() {
        MainActivity main = launchToMain();
        DuoyuServer.User user = user();
        // The balance is read before the dialog appears, so both awards are measured from it; the
        // award is the first entry of sign_config.
        int before = user.points;
        int award = server.data().getAsJsonObject("config").getAsJsonArray("sign_config").get(0).getAsInt();
        waitTicking("the sign-in prompt", () -> popup(main, SignDialog.class) != null);
        popup(main, SignDialog.class).findViewById(R.id.btn_ok).performClick();
        // The first gold dialog must show the sign-in title and one award, and the server must
        // already have added it.
        waitTicking("the sign-in result", () -> goldDialogShows(main, "签到成功", award));
        assertEquals(before + award, user.points);
        // Confirming asks for the double: the second dialog shows award * 2, yet the balance rises
        // by only one more award; with award 10 it shows 20 and ends at before + 20.
        popup(main, CommonGoldDialog.class).findViewById(R.id.dialog_common_btn_confirm).performClick();
        waitTicking("the doubled award", () -> goldDialogShows(main, "金币奖励", award * 2));
        assertEquals(before + 2 * award, user.points);
    }

    @Test
    public void exitDialogPaysAVideoRewardUntilTheDailyLimit() {
        // The video_limit entry keyed "14" (the same value later logged as ad_location) is set to
        // 1, so one exit reward is paid and the second tap gets only the limit toast.
        server.data().getAsJsonObject("video_limit").addProperty("14", 1);
        MainActivity main = launchToMain();
        DuoyuServer.User user = user();
        int before = user.points;
        // The amount paid is the point value of rewards entry "2".
        int award = server.data().getAsJsonObject("rewards").getAsJsonObject("2").get("point").getAsInt();
        Dialog exit = backToExitDialog(main);
        exit.findViewById(R.id.ll_ok).performClick();
        // The dialog closes on the tap, before the reward arrives.
        assertFalse(exit.isShowing());
        waitTicking("the exit video reward", () -> user.points == before + award);
        assertTrue(logged("user/public/clickLog", "type", "3"));
        assertTrue(logged("user/public/adReported", "ad_location", "14"));

        backToExitDialog(main).findViewById(R.id.ll_ok).performClick();
        waitUntil("the limit message", () -> ShadowToast.showedToast("已经领取过了哦，明日再来吧~"));
        // Idling two seconds after the toast gives a late reward time to land, so an unchanged
        // balance means none was paid.
        idleFor(2000);
        assertEquals(before + award, user.points);
    }

    @Test
    public void withAdsOffTheExitRewardIsPaidWithoutAVideo() {
        // With is_show_ad 0 the reward must still be paid, and no adReported call with ad_type 3
        // may be logged.
        server.data().getAsJsonObject("config").addProperty("is_show_ad", 0);
        MainActivity main = launchToMain();
        DuoyuServer.User user = user();
        int before = user.points;
        int award = server.data().getAsJsonObject("rewards").getAsJsonObject("2").get("point").getAsInt();
        backToExitDialog(main).findViewById(R.id.ll_ok).performClick();
        waitTicking("the exit reward", () -> user.points == before + award);
        assertFalse(logged("user/public/adReported", "ad_type", "3"));
    }

    @Test
    public void clipboardInviteCodeBindsTheInviter() throws Exception {
        // A first device logs in before launch, so it becomes server user 0, the inviter, before
        // the app's own user exists.
        call("user/public/login?imei=inviter-phone");
        DuoyuServer.User inviter = server.users().get(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text wraps the invite code between #& markers; at launch the app must find
        // it and bind the inviter's id to the new user.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "来多鱼领金币#&" + inviter.inviteCode + "#&"));
        launchToMain();
        DuoyuServer.User user = user();
        waitUntil("the inviter bound", () -> user.inviterId != null);
        assertEquals(Integer.valueOf(inviter.id), user.inviterId);
    }

    @Test
    public void grantingPhoneStateSendsTheDeviceInfo() {
        // A known ANDROID_ID is set before launch; the server must hold an empty androidId until
        // the permission is granted, and this value after.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1d2e3f4a5b6c7d8");
        MainActivity main = launchToMain();
        DuoyuServer.User user = user();
        waitTicking("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals("", user.androidId);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not deliver the permission result by itself, so the test grants the
        // permissions and then calls onRequestPermissionsResult with the request's own code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil("the device info", () -> "a1d2e3f4a5b6c7d8".equals(user.androidId));
    }

    @Test
    public void aForcedUpdateShowsTheServersTextAndCannotBeDismissed() {
        // version_code 101 is above the app's version, and version_need_update true makes the
        // update forced: no cancel button, and back leaves the dialog showing.
        JsonObject update = server.data().getAsJsonObject("update");
        update.addProperty("version_code", 101);
        update.addProperty("version_name", "1.0.1");
        update.addProperty("apk_url", "page/duoyu.apk");
        update.addProperty("version_need_update", true);
        launchToMain();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String content = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.contains("1.0.1") && content.contains("修复已知问题"));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noUpdateWhenTheServerHasTheInstalledVersion() {
        // The installed version is raised to 101 to equal the server's, so no update dialog is
        // expected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.melrevia.duoyu").setLongVersionCode(101);
        JsonObject update = server.data().getAsJsonObject("update");
        update.addProperty("version_code", 101);
        update.addProperty("apk_url", "page/duoyu.apk");
        answersInOrder(); // the update check is answered before the categories
        MainActivity main = launchToMain();
        waitUntil("the welfare categories", () -> texts(main.getWindow().getDecorView()).contains("游戏皮肤"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof Dialog_Update);
    }

    @Test
    public void launchAndTabSwitchAreLogged() {
        MainActivity main = launchToMain();
        main.findViewById(R.id.radio_gonglue).performClick();
        // Only the type 5 entry is waited for; the other entries must have been logged by then.
        waitUntil("the strategy tab's log", () -> logged("user/public/clickLog", "type", "5"));
        assertTrue(logged("user/public/clickLog", "is_new", "1")); // 首次启动 clickLog(1, 1)
        assertTrue(logged("user/public/clickLog", "type", "2"));
        assertTrue(logged("user/public/clickLog", "type", "4"));
        assertTrue(logged("user/public/adReported", "ad_type", "1"));
    }

    /**
     * Back on the main screen must make Dialog_Exit the latest showing dialog; it is returned for
     * its buttons.
     */
    private Dialog backToExitDialog(MainActivity main) {
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof Dialog_Exit && exit.isShowing());
        return exit;
    }

    /**
     * Returns false instead of failing so it can be polled; the dialog must show the title and the
     * points line with exactly this number.
     */
    private static boolean goldDialogShows(MainActivity main, String title, int points) {
        CommonGoldDialog dialog = popup(main, CommonGoldDialog.class);
        return dialog != null && texts(dialog).contains(title) && texts(dialog).contains("恭喜获得 " + points + " 金币");
    }

    /**
     * True when any request logged under path has key equal to value; an entry without the key
     * never matches, since value.equals(null) is false.
     */
    private boolean logged(String path, String key, String value) {
        for (DuoyuServer.LogEntry entry : server.logs(path)) {
            if (value.equals(entry.params.get(key))) {
                return true;
            }
        }
        return false;
    }
}
