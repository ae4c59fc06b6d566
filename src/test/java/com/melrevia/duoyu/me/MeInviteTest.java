/*
 * Checks inviting friends and binding an inviter by scanning a QR code. inviteShareAndFriends
 * creates two invited users through direct server calls, then walks the invite screen, its share
 * action and the friends list with both tabs. scanBindsTheInviter writes ZXing-encoded PNGs to
 * temp files and points duoyu.camera.image at them. scan answers the camera permission when asked,
 * finds the CodeScanAct start among recorded starts, and returns its result to main. clearCamera
 * removes the property after each test.
 */
package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.me.MeFragment;
import com.melrevia.duoyu.ui.me.child.CodeScanAct;
import com.melrevia.duoyu.ui.me.child.InviteAct;
import com.melrevia.duoyu.ui.me.child.MyFriendAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** J34 invite and friends, J35 scan an inviter's code. */
public class MeInviteTest extends MeTestBase {

    @After
    public void clearCamera() {
        System.clearProperty("duoyu.camera.image");
    }

    @Test
    public void inviteShareAndFriends() {
        openMe();
        String code = user().inviteCode;
        // friend-a joins with this user's code and then signs in for the day, while friend-b only
        // joins. That gives two friends, one of them activated.
        String active = loginOther("friend-a");
        call("user/index/editUserInfo?session_id=" + active + "&invite_id=" + code);
        call("user/public/actionSign?session_id=" + active);
        call("user/index/editUserInfo?session_id=" + loginOther("friend-b") + "&invite_id=" + code);
        me.findViewById(R.id.ll_invitation).performClick();
        InviteAct invite = follow(main);
        waitUntil("the invite link", () -> invite.findViewById(R.id.iv_invite).isShown());
        invite.findViewById(R.id.iv_invite).performClick();
        waitToast("分享成功");
        // The share must leave exactly one click log of type 10.
        waitUntil("the invite logs", () -> server.logs("user/public/clickLog").stream()
                .filter(e -> "10".equals(e.params.get("type"))).count() == 1);
        invite.findViewById(R.id.tv_invite_buddy).performClick();
        MyFriendAct friends = follow(invite);
        // Two invited and one activated, matching the calls above.
        waitUntil("the totals", () -> "2".contentEquals(((TextView) friends.findViewById(R.id.tv_friend_num)).getText()));
        assertEquals("1", ((TextView) friends.findViewById(R.id.tv_friend_activation)).getText().toString());
        // The activated list shows before any tab is tapped, so it is the default.
        waitUntil("the activated friend, before a tab is tapped",
                () -> texts(friends.getWindow().getDecorView()).contains(server.userByDevice("friend-a").name));
        friends.findViewById(R.id.rl_tab_activation).performClick();
        waitUntil("the activated friend", () -> texts(friends.getWindow().getDecorView()).contains(server.userByDevice("friend-a").name));
        friends.findViewById(R.id.rl_tab_no).performClick();
        waitUntil("the other friend", () -> texts(friends.getWindow().getDecorView()).contains(server.userByDevice("friend-b").name));
    }

    /** iv_scan_code → camera permission → CodeScanAct reads "#&CODE#&" → editUserInfo invite_id; a code without the marks binds nothing. */
    @Test
    public void scanBindsTheInviter() throws Exception {
        loginOther("inviter");
        String inviter = server.userByDevice("inviter").inviteCode;
        openMe();
        // The first scan asks for the camera permission; the second relies on the grant.
        System.setProperty("duoyu.camera.image", qr("hello"));
        scan(true);
        // 扫到的文字交回发起扫码的我的页，由它提示（blankj 的 ToastUtils，带自己的 view）
        waitUntil("the me tab's toast of the scan", () -> ownViewToastShown("hello"));
        // Gives a bind request time to arrive before asserting that none did.
        idleFor(1000);
        assertNull(user().inviterId);
        // The inviter's code sits between two #& marks inside an otherwise arbitrary URL.
        System.setProperty("duoyu.camera.image", qr("http://x/invite?code=#&" + inviter + "#&"));
        scan(false);
        waitToast("绑定好友关系成功");
        // inviterId is an Integer; the cast unboxes it so both sides are ints.
        assertEquals(server.userByDevice("inviter").id, (int) user().inviterId);
    }

    private void scan(boolean askPermission) {
        me.findViewById(R.id.iv_scan_code).performClick();
        if (askPermission) {
            // Only the first requested permission is checked.
            ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
            // Granting on the shadow application lets later checks pass, which is why scan(false)
            // skips this block.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // 用户在系统的权限弹窗里允许：系统把结果交给发起请求的 MeFragment
            fragment(main, MeFragment.class).onRequestPermissionsResult(MeFragment.RC_CAMERA, ask.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // 跳过之前的（如系统的权限请求）
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
            // Fails if the recorded starts run out before a CodeScanAct appears.
            assertNotNull("CodeScanAct not started", started);
        } while (started.intent.getComponent() == null
                || !CodeScanAct.class.getName().equals(started.intent.getComponent().getClassName()));
        ActivityController<CodeScanAct> scan = Robolectric.buildActivity(CodeScanAct.class, started.intent).setup();
        // Only a scan screen that finished during setup has a result to pass back.
        if (scan.get().isFinishing()) {
            // 扫到后界面关闭，如设备上一样走完生命周期，结果交回发起扫码的一方
            scan.pause().stop().destroy();
            shadowOf(main).receiveResult(started.intent, shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
        }
    }

    private static String qr(String text) throws Exception {
        // A 300×300 matrix; each set module becomes a black pixel and each unset one a white
        // pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file is deleted when the JVM exits, and its absolute path is what the property
        // carries.
        File f = File.createTempFile("duoyu-qr", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getAbsolutePath();
    }
}
