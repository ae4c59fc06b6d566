/*
 * Follows one flash-sale run from the welfare tab's teaser into SnapUpActivity: the session
 * labels, buying with enough and with too few points, the reminder's calendar write, a rebuild of
 * the screen and the countdowns stopping once the screens are destroyed. The server clock is fixed
 * at 09:00 today, so the 08:00 session is running and 12:00 and 18:00 are still to come. withText
 * collects every shown TextView with an exact text in tree order, so the test can tap the n-th buy
 * button.
 */
package com.melrevia.duoyu.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.welfare.child.SnapUpActivity;
import com.melrevia.duoyu.ui.welfare.child.SnapUpItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** J12: the flash sale teaser on the first category, SnapUpActivity's sessions, buying and the reminder. */
public class SnapUpTest extends AppTestCase {

    @Test
    public void flashSaleTeaserSessionsBuyAndRemind() throws Exception {
        // 09:00：08:00 场进行中，12:00、18:00 场未开始
        server.setClock(Clock.fixed(LocalDate.now().atTime(LocalTime.of(9, 0)).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
        MainActivity main = launchToMain();
        View root = main.getWindow().getDecorView();
        // The teaser must name the running 08:00 session and its three items before its countdown
        // is checked.
        waitTicking("the flash sale teaser", 100, () -> texts(root).containsAll(List.of("08:00场", "10元话费", "视频月卡", "外卖红包")));
        TextView countdown = main.findViewById(R.id.tv_session_time);
        // The 08:00 session is running, so the countdown must count to its end.
        waitTicking("the countdown", 100, () -> countdown.getText().toString().startsWith("距结束 "));

        main.findViewById(R.id.rl_miaosha).performClick();
        // The intent the teaser started is built into a controller, so the test can later recreate
        // the screen.
        ActivityController<SnapUpActivity> snapScreen = Robolectric.buildActivity(SnapUpActivity.class,
                startedActivity(main, SnapUpActivity.class)).setup();
        SnapUpActivity snap = snapScreen.get();
        View page = snap.getWindow().getDecorView();
        waitTicking("the sessions", 100, () -> texts(page).containsAll(List.of("08:00", "12:00", "18:00")));
        // tv_btn1 labels the running session and tv_btn2 the next one.
        assertEquals("即将结束", ((TextView) snap.findViewById(R.id.tv_btn1)).getText().toString());
        assertEquals("即将开始", ((TextView) snap.findViewById(R.id.tv_btn2)).getText().toString());
        assertEquals(3, withText(page, "马上抢").size());
        // Tapping ll2 must select page 1 of the view pager.
        snap.findViewById(R.id.ll2).performClick();
        assertEquals(1, ((ViewPager) snap.findViewById(R.id.view_pager)).getCurrentItem());

        DuoyuServer.User user = user();
        // The new balance is set on the server and fetched through MeModel, and the wait makes
        // sure the app holds 600 before any tap.
        user.points = 600;
        new MeModel().getUserInfo();
        waitTicking("the balance", 100, () -> UserUtil.getUserInfo().getPoints() == 600);
        Thread.sleep(2000); // getData 两秒内不重取
        // The first buy button is the 500-point item, so 600 leaves 100, which is asserted after
        // the buy.
        viewWithText(page, "马上抢").performClick(); // 10元话费，500 金币
        ((TextView) snap.findViewById(R.id.edit_qq)).setText("10001");
        snap.findViewById(R.id.ll_ok).performClick();
        // A good buy shows the buyer in the carousel, and the server keeps the entered QQ number
        // on the exchange.
        waitTicking("the buyer in the carousel", 100, () -> texts(page).contains("恭喜" + user.name + "抢到了10元话费"));
        assertEquals(100, user.points);
        assertEquals("10001", server.exchanges().get(0).qq);

        // The second item costs 900, more than the 100 left, so only the shortage toast appears.
        withText(page, "马上抢").get(1).performClick(); // 视频月卡，900 金币
        assertEquals("金币不足，赶紧去攒金币啦~", ShadowToast.getTextOfLatestToast());

        // 提醒我：先要日历权限，有了权限再点就写进日历
        View remind = viewWithText(page, "提醒我");
        // The first tap, before any permission, must only ask for calendar access.
        remind.performClick();
        assertTrue(List.of(shadowOf(snap).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Any column read returns 7, so the inserted event's CALENDAR_ID must be 7; close is
        // overridden to do nothing.
        BaseCursor calendars = new BaseCursor() { // 设备上的一个日历账户
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 7L;
            }

            @Override
            public void close() {
            }
        };
        ShadowContentResolver resolver = shadowOf(snap.getContentResolver());
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        // With the permission granted and a calendar row present, the second tap must insert into
        // Events.
        remind.performClick();
        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertEquals(7L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));

        // 旋转屏幕：系统重建秒杀页，各场次的商品仍在
        TextView second = fragment(snap, SnapUpItemFragment.class).getView().findViewById(R.id.tv_time3);
        // Views of the old screen are kept before recreate, so they can be watched after it is
        // replaced.
        ViewAnimator carousel = snap.findViewById(R.id.text);
        snapScreen.recreate();
        View again = snapScreen.get().getWindow().getDecorView();
        waitTicking("the items after the rebuild", 100, () -> texts(again).contains("10元话费"));
        // Eight polls of 500 ms make four seconds, longer than the 3-second step, so the old
        // carousel would have moved if it still flipped.
        int shownLine = carousel.getDisplayedChild(); // 旧页面的滚动文字不再翻（每条停 3 秒）
        for (int i = 0; i < 8; i++) {
            idleFor(500);
            assertEquals(shownLine, carousel.getDisplayedChild());
        }

        // 页面关闭后倒计时都停下：重建前的秒杀页，首页的秒杀预告
        destroyActivities();
        // The texts are read after the screens are destroyed, and 2.5 s later both must be
        // unchanged.
        String[] shown = {second.getText().toString(), countdown.getText().toString()};
        runFor("two and a half seconds", 2500);
        assertEquals(shown[0], second.getText().toString());
        assertEquals(shown[1], countdown.getText().toString());
    }

    /** The shown text views with this text under root, in order. */
    static List<View> withText(View root, String text) {
        List<View> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Matches the whole text exactly, not a substring.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }
}
