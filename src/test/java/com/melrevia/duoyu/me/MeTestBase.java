package com.melrevia.duoyu.me;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.me.MeFragment;

import org.robolectric.shadows.ShadowToast;

/** The me tab (我的): launch, open the tab, find its views and popups. */
public abstract class MeTestBase extends AppTestCase {

    protected MainActivity main;
    protected View me;

    /** Launches to MainActivity and opens the me tab once its tasks are listed. */
    protected void openMe() {
        main = launchToMain();
        main.findViewById(R.id.radio_me).performClick();
        me = fragment(main, MeFragment.class).getView();
        assertNotNull("no MeFragment", me);
        waitUntil("the me tab's tasks", () -> texts(me).contains("看创意视频"));
    }

    protected DuoyuServer.User user() {
        return server.userBySession(UserUtil.getSessionId());
    }

    /** Taps the task row whose title is the given text. */
    protected void tapTask(String title) {
        View v = topViewWithText(me, title);
        assertNotNull("no task " + title, v);
        listRow(v).performClick();
    }

    /** Waits for the shown view with that text in the activity (the latest popup first) and clicks it. */
    protected static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitUntil("a view showing " + text, () -> topViewWithText(root, text) != null);
        topViewWithText(root, text).performClick();
    }

    /** A request to the server from outside the app (another device), answering the JSON text. */
    protected String call(String pathAndQuery) {
        try (java.io.InputStream in = new java.net.URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs another device in and answers its session id. */
    protected String loginOther(String imei) {
        return com.google.gson.JsonParser.parseString(call("user/public/login?imei=" + imei))
                .getAsJsonObject().getAsJsonObject("data").get("session_id").getAsString();
    }

    protected static void waitToast(String text) {
        // ToastUtil 用 Toast 的文字，blankj 的 ToastUtils 用自己的 view
        waitUntil("the toast " + text, () -> ShadowToast.showedToast(text)
                || org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && topViewWithText(t.getView(), text) != null));
    }
}
