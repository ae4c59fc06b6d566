/*
 * Checks the me tab: the cached name and task list, balances refreshed from the server after
 * switching tabs away and back, and the banner, where every page is tapped and CardCollectAct must
 * be the only screen opened. Balances are changed directly on the server's user record, so only a
 * later userInfo request can bring them to the screen.
 */
package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;

import org.junit.Test;

/** J26: the me tab shows the cached user (refreshed from user/index/userInfo), the tasks and the banner of action=userCenter. */
public class MeProfileTest extends MeTestBase {

    @Test
    public void profileRefreshesAndBannerOpensCards() {
        answersInOrder(); // 打开页面时的 userInfo 请求不能晚于切换 tab 后的那一个
        openMe();
        TextView gold = me.findViewById(R.id.tv_gold);
        assertTrue(texts(me).contains(user().name));
        assertTrue(texts(me).containsAll(java.util.Arrays.asList("新手任务", "绑定微信", "+200金币", "每日任务", "答题赚金币")));
        // 服务器上的余额变了：切到别的 tab 再回来，我的页面从 userInfo 刷新
        user().points = 345;
        user().active = 12;
        main.findViewById(R.id.radio_fuli).performClick();
        main.findViewById(R.id.radio_me).performClick();
        waitUntil("the new balance", () -> "345".contentEquals(gold.getText()));
        assertEquals("12", ((TextView) me.findViewById(R.id.tv_active)).getText().toString());
        // banner urlid 1 → 集卡：两页都在 ViewPager 里，子视图的顺序随自动翻页而变，逐页点
        android.view.ViewGroup banner = me.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Lets the banner lay out its pages before they are counted.
        idleFor(1000);
        android.view.ViewGroup pages = (android.view.ViewGroup) banner.getChildAt(0);
        java.util.List<String> opened = new java.util.ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).findViewById(R.id.iv_banner).performClick();
            // Drains every recorded start after each tap and skips intents without a component, so
            // a page that opens nothing adds nothing.
            for (android.content.Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) opened.add(next.getComponent().getClassName());
            }
        }
        // Across all pages there must be exactly one start, and it must be CardCollectAct.
        assertEquals(java.util.Collections.singletonList(CardCollectAct.class.getName()), opened);
    }
}
