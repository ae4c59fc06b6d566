package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;

import org.junit.Test;

/** J26: the me tab shows the cached user (refreshed from user/index/userInfo), the tasks and the banner of action=userCenter. */
public class MeProfileTest extends MeTestBase {

    @Test
    public void profileRefreshesAndBannerOpensCards() {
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
        // banner urlid 1 → 集卡
        View banner = me.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // 第二次 userCenter 的回答会重建 banner 的页面：点到有监听的那一页为止（PerfectClickListener 一秒一次）
        Intent[] opened = new Intent[1];
        waitUntil("a screen from the banner", () -> {
            idleFor(1100);
            banner.findViewById(R.id.iv_banner).performClick();
            for (Intent i; opened[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                opened[0] = i.getComponent() != null ? i : null;
            }
            return opened[0] != null;
        });
        assertEquals(CardCollectAct.class.getName(), opened[0].getComponent().getClassName());
    }
}
