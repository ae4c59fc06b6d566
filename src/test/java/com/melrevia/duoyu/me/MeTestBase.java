package com.melrevia.duoyu.me;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.me.MeFragment;

import org.robolectric.shadows.ShadowToast;

/** The me tab (我的): launch, open the tab, find its views and popups. */
public abstract class MeTestBase extends AppTestCase {

    protected MainActivity main;
    protected View me;

    /** Launches to MainActivity and opens the me tab once its tasks are listed. */
    protected void openMe() {
        // Both main and me are replaced on every call, so views from an earlier launch are never
        // reused.
        main = launchToMain();
        main.findViewById(R.id.radio_me).performClick();
        me = fragment(main, MeFragment.class).getView();
        assertNotNull("no MeFragment", me);
        // This task title marks that the task list has loaded; tapTask needs the rows to be
        // present.
        waitUntil("the me tab's tasks", () -> texts(me).contains("看创意视频"));
    }


    /** Taps the task row whose title is the given text. */
    protected void tapTask(String title) {
        View v = topViewWithText(me, title);
        assertNotNull("no task " + title, v);
        // The click goes to the list row that holds the title, not to the title's text view.
        listRow(v).performClick();
    }

    /** Logs another device in and answers its session id. */
    protected String loginOther(String imei) {
        // This throws if the login answer has no data.session_id.
        return com.google.gson.JsonParser.parseString(call("user/public/login?imei=" + imei))
                .getAsJsonObject().getAsJsonObject("data").get("session_id").getAsString();
    }

    protected static void waitToast(String text) {
        // ToastUtil 用 Toast 的文字，blankj 的 ToastUtils 用自己的 view
        waitUntil("the toast " + text, () -> ShadowToast.showedToast(text) || ownViewToastShown(text));
    }
}
