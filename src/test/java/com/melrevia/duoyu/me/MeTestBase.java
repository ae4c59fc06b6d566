package com.melrevia.duoyu.me;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f.getView();
            }
        }
        assertNotNull("no MeFragment", me);
        waitUntil("the me tab's tasks", () -> texts(me).contains("看创意视频"));
    }

    protected DuoyuServer.User user() {
        return server.userBySession(UserUtil.getSessionId());
    }

    /** Taps the task row whose title is the given text. */
    protected void tapTask(String title) {
        View v = find(me, title);
        assertNotNull("no task " + title, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown view under root whose text is the given one. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the shown view with that text in the activity (the latest popup first) and clicks it. */
    protected static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitUntil("a view showing " + text, () -> find(root, text) != null);
        find(root, text).performClick();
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
                .anyMatch(t -> t.getView() != null && find(t.getView(), text) != null));
    }
}
