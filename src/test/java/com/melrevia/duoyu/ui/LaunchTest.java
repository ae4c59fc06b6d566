package com.melrevia.duoyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.server.DuoyuServer;

import org.junit.Test;

/** J1, J3, J4: the launcher starts LoadingActivity, which logs in, shows the splash and opens MainActivity. */
public class LaunchTest extends AppTestCase {

    @Test
    public void launchLogsInAndShowsTheWelfareCategories() {
        MainActivity main = launchToMain();
        assertEquals(1, server.users().size());
        DuoyuServer.User user = server.users().get(0);
        assertEquals(user, server.userBySession(UserUtil.getSessionId()));
        assertEquals(server.data().getAsJsonObject("config").get("is_show_ad").getAsInt(), AppConfigUtil.getOpenGG());
        waitUntil("the welfare categories", () -> texts(main.getWindow().getDecorView()).contains("游戏皮肤"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("热门兑换"));
    }
}
