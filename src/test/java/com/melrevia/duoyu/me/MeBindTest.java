/*
 * Covers three account tasks on the me tab: binding a phone by SMS code, binding WeChat, and
 * editing the nickname. Each is checked against the server's user record and the screens that show
 * it. Robolectric records started activities instead of running them, so each test builds the
 * started intent's activity and hands results back to main with receiveResult. The WeChat profile
 * comes from duoyu.wx.* system properties, which clearWx removes after every test so that later
 * tests do not inherit them.
 */
package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.me.child.BindPhoneCodeAct;
import com.melrevia.duoyu.ui.me.child.UserEditAct;
import com.melrevia.duoyu.ui.me.child.UserInfoAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J30 bind phone, J31 bind WeChat, J32 nickname. */
public class MeBindTest extends MeTestBase {

    @After
    public void clearWx() {
        System.clearProperty("duoyu.wx.openid");
        System.clearProperty("duoyu.wx.name");
        System.clearProperty("duoyu.wx.iconurl");
        System.clearProperty("duoyu.wx.gender");
    }

    /** Task key 6 → BindPhoneCodeAct: empty and wrong input refused, the issued code binds → reward source 6 and the dialog. */
    @Test
    public void bindPhoneForGold() {
        openMe();
        tapTask("绑定手机");
        // The recorded request is kept because its intent is needed later to deliver the result to
        // main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BindPhoneCodeAct.class.getName(), request.intent.getComponent().getClassName());
        BindPhoneCodeAct bind = Robolectric.buildActivity(BindPhoneCodeAct.class, request.intent).setup().get();
        bind.findViewById(R.id.tv_send_code).performClick();
        // An empty phone number is refused before any code is sent.
        waitToast("请输入手机号");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138000");
        bind.findViewById(R.id.tv_send_code).performClick();
        waitUntil("the sms code", () -> server.smsCode("13800138000") != null);
        idleFor(1000);
        // After one second the resend countdown must match 5, one digit, then s.
        assertTrue(((TextView) bind.findViewById(R.id.tv_send_code)).getText().toString().matches("5\\ds"));
        ((EditText) bind.findViewById(R.id.et_code)).setText("000000".equals(server.smsCode("13800138000")) ? "111111" : "000000");
        bind.findViewById(R.id.tv_ok).performClick();
        waitToast("验证码错误或已过期");
        // A wrong code keeps the screen open.
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode("13800138000"));
        bind.findViewById(R.id.tv_ok).performClick();
        waitUntil("the bound phone", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13800138000", user().mobile);
        // Delivering the result to main is what leads to the bound dialog.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitUntil("the bound dialog", () -> topViewWithText(main.getWindow().getDecorView(), "绑定成功") != null);
        assertTrue(texts(main.getWindow().getDecorView()).contains("恭喜获得 200 金币"));
        // The balance equals the reward alone, so the user starts this test with 0 points.
        assertEquals(200, user().points);
    }

    /** Task key 5 → WeChat sign-in (stand-in) → wxBind → RxBus 3001 → reward source 5; the settings screen shows it bound. */
    @Test
    public void bindWeChatForGold() {
        System.setProperty("duoyu.wx.openid", "wx-openid-1");
        System.setProperty("duoyu.wx.name", "微信鱼友");
        // The avatar URL points at the test server.
        System.setProperty("duoyu.wx.iconurl", server.url() + "img/wx.png");
        System.setProperty("duoyu.wx.gender", "1");
        openMe();
        tapTask("绑定微信");
        // No screen is built here: tapping the task alone leads to the 200-point dialog.
        waitUntil("the reward dialog", () -> topViewWithText(main.getWindow().getDecorView(), "恭喜获得 200 金币") != null);
        assertTrue(user().bindWx);
        assertEquals("wx-openid-1", user().wxOpenid);
        assertEquals(200, user().points);
        me.findViewById(R.id.iv_photo).performClick();
        UserInfoAct info = follow(main);
        waitUntil("the bound WeChat", () -> "已绑定".contentEquals(((TextView) info.findViewById(R.id.tv_user_wechat)).getText()));
        assertTrue(texts(info.getWindow().getDecorView()).contains("微信鱼友"));
    }

    /** UserInfoAct rl_user_name → UserEditAct → "保存" → changeName → back on UserInfoAct the new name. */
    @Test
    public void changeNickname() {
        openMe();
        me.findViewById(R.id.tv_username).performClick();
        // Kept as a controller so the screen can be paused and resumed later.
        ActivityController<UserInfoAct> info = Robolectric.buildActivity(UserInfoAct.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitUntil("the name", () -> texts(info.get().getWindow().getDecorView()).contains(user().name));
        info.get().findViewById(R.id.rl_user_name).performClick();
        UserEditAct edit = follow(info.get());
        ((EditText) edit.findViewById(R.id.et_name)).setText("新昵称");
        click(edit, "保存");
        waitUntil("the saved name", edit::isFinishing);
        assertEquals("新昵称", user().name);
        // A pause and resume, as when returning from the edit screen, makes UserInfoAct show the
        // name again.
        info.pause().resume();
        waitUntil("the new name", () -> "新昵称".contentEquals(((TextView) info.get().findViewById(R.id.tv_username)).getText()));
    }
}
