package com.melrevia.duoyu.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.melrevia.duoyu.ui.strategy.StrategyFragment;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J15: the strategy tab lists each category's articles; tag 1 opens at once, tags 2/3 after a reward video. */
public class StrategyArticlesTest extends AppTestCase {

    @Test
    public void paidArticleOpensAfterTheVideoWithItsGold() {
        MainActivity main = launchToMain();
        View tab = openStrategyTab(main);
        waitUntil("strategy articles", () -> texts(tab).contains("王者荣耀打野入门"));
        assertTrue(texts(tab).containsAll(java.util.Arrays.asList("新手攻略", "进阶技巧", "看视频领金币")));

        row(tab, "新手必看：多鱼金币怎么赚").performClick();
        assertArticle(main, "1101");

        DuoyuServer.User user = server.userBySession(UserUtil.getSessionId());
        int before = user.points;
        row(tab, "王者荣耀打野入门").performClick();
        waitUntil("the gold dialog", () -> main.findViewById(R.id.ll_ok) != null);
        assertNotNull(find(main.getWindow().getDecorView(), "有金币福利未领取"));
        main.findViewById(R.id.ll_ok).performClick();
        waitUntil("the reward toast", () -> ("恭喜您获得10金币").equals(ShadowToast.getTextOfLatestToast()));
        assertArticle(main, "1102");
        assertEquals(before + 10, user.points);
    }

    @Test
    public void withAdsOffPaidArticleOpensAtOnce() {
        server.data().getAsJsonObject("config").addProperty("is_show_ad", 0);
        MainActivity main = launchToMain();
        View tab = openStrategyTab(main);
        waitUntil("strategy articles", () -> texts(tab).contains("王者荣耀打野入门"));
        assertTrue(!texts(tab).contains("看视频领金币"));
        row(tab, "王者荣耀打野入门").performClick();
        assertArticle(main, "1102");
        assertEquals(0, server.userBySession(UserUtil.getSessionId()).points);
    }

    private static View openStrategyTab(MainActivity main) {
        main.findViewById(R.id.radio_gonglue).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StrategyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no StrategyFragment");
    }

    /** The list row that shows this title. */
    private static View row(View root, String title) {
        View v = find(root, title);
        assertNotNull("no row " + title, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertArticle(Activity from, String id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no article opened", next);
        assertEquals(WelfareDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }
}
