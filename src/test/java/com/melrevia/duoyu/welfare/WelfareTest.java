package com.melrevia.duoyu.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;
import com.melrevia.duoyu.ui.me.MeFragment;
import com.melrevia.duoyu.ui.welfare.WelfareFragment;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;
import com.melrevia.duoyu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J9 categories and banner, J10 article list and exchange, J11 gold by videos. */
public class WelfareTest extends AppTestCase {

    @Test
    public void categoriesBannerAndTabSwitchFromTheMeBanner() {
        MainActivity main = launchToMain();
        View root = main.getWindow().getDecorView();
        waitUntil("the categories", () -> texts(root).containsAll(List.of("热门兑换", "游戏皮肤", "礼包福利")));

        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil("the banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Standing on page 1 with ViewPager's default offscreen limit of one keeps pages 0 to 2
        // attached, so all three can be tapped.
        pages.setCurrentItem(1, false);
        waitUntil("all banner pages", () -> pages.getChildCount() == 3);
        // The log count before the taps; each tap must add exactly one.
        int logs = server.logs("user/public/actionReported").size();
        Map<String, Intent> started = new HashMap<>();
        // Child order need not match banner order, so the started screens are collected by class
        // below.
        for (int i = 0; i < 3; i++) {
            pages.getChildAt(i).findViewById(R.id.iv_banner).performClick();
        }
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) { // 不算权限请求
                started.put(next.getComponent().getClassName(), next);
            }
        }
        assertTrue(started.containsKey(CardCollectAct.class.getName()));
        assertTrue(started.containsKey(AnswerAct.class.getName()));
        Intent web = started.get(WebViewActivity.class.getName());
        // The web banner opens the activity page on the test server's own address, with this
        // title.
        assertEquals(server.url() + "page/activity.html", web.getStringExtra("url"));
        assertEquals("多鱼活动说明", web.getStringExtra("title"));
        waitUntil("the banner taps logged", () -> server.logs("user/public/actionReported").size() == logs + 3);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(server.url() + "page/activity.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The web page refuses mixed http content on its https pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) page.findViewById(R.id.web_view)).getSettings().getMixedContentMode());
        assertTrue(texts(page.getWindow().getDecorView()).contains("多鱼活动说明"));

        // 我的页横幅（ad_link 2）切回福利页的“游戏皮肤”
        main.findViewById(R.id.radio_me).performClick();
        MeFragment me = fragment(main, MeFragment.class);
        waitUntil("the me banner", () -> bannerPages(me.getView()) != null && bannerPages(me.getView()).getAdapter() != null
                && bannerPages(me.getView()).getAdapter().getCount() == 2);
        ViewPager mePages = bannerPages(me.getView());
        // Two pages: standing on page 1 attaches both.
        mePages.setCurrentItem(1, false);
        waitUntil("the me banner pages", () -> mePages.getChildCount() == 2);
        ViewPager welfarePages = main.findViewById(R.id.vp);
        for (int i = 0; i < 2; i++) {
            mePages.getChildAt(i).findViewById(R.id.iv_banner).performClick();
        }
        // The me banner with ad_link 2 switches the main screen to the welfare tab, category index
        // 1.
        waitUntil("the 游戏皮肤 category", () -> welfarePages.getCurrentItem() == 1);
    }

    @Test
    public void emptyCategoriesKeepTheRetryUntilTheServerHasThem() {
        answersInOrder(); // 横幅的回答在分类的之后到
        // Kept aside so the retry below can find the categories again.
        JsonArray categories = server.data().remove("welfare_categories").getAsJsonArray();
        server.data().add("welfare_categories", new JsonArray());
        MainActivity main = launchToMain();
        View welfare = fragment(main, WelfareFragment.class).getView();
        // Answers come in order and the banner's comes after the categories', so once it is in,
        // the empty category answer has been handled.
        waitUntil("the banner", () -> bannerPages(welfare).getAdapter() != null);
        View retry = welfare.findViewById(R.id.ll_error_refresh);
        // An empty category list shows the retry view rather than an empty pager.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(texts(welfare).contains("加载失败，点击重试"));

        server.data().add("welfare_categories", categories);
        retry.performClick();
        waitUntil("the categories", () -> texts(welfare).containsAll(List.of("热门兑换", "游戏皮肤", "礼包福利")));
    }

    @Test
    public void articleListPagingAndExchange() {
        // A fourth category, index 3, with no articles, to show the empty state.
        server.data().getAsJsonArray("welfare_categories").add(category("9", "空分类"));
        MainActivity main = launchToMain();
        View root = main.getWindow().getDecorView();
        RecyclerView list = list(main, 0);
        waitTicking("the first page", 100, () -> list.getAdapter().getItemCount() > 10);
        int shown = list.getAdapter().getItemCount();
        // rowOrNull scrolls through every position, so null means the card is not on the first
        // page.
        assertEquals(null, rowOrNull(list, "京东E卡20元"));
        // Back to the top, then one large scroll to the end to ask for the next page.
        list.scrollToPosition(0);
        idleFor(20);
        list.scrollBy(0, 100000);
        // The second page holds exactly one more row: the card.
        waitTicking("the next page", 100, () -> list.getAdapter().getItemCount() == shown + 1);
        assertNotNull(row(list, "京东E卡20元"));

        ViewPager welfarePages = main.findViewById(R.id.vp);
        welfarePages.setCurrentItem(3, false);
        waitTicking("the empty category", 100, () -> texts(list(main, 3)).contains("暂无数据"));
        welfarePages.setCurrentItem(0, false);

        DuoyuServer.User user = user();
        // 4000 points and activity 15: enough for the two exchanges below, too little activity for
        // the music card.
        user.points = 4000;
        user.active = 15;
        new MeModel().getUserInfo();
        waitTicking("the balance", 100, () -> UserUtil.getUserInfo().getPoints() == 4000);

        // 800 金币、不要活跃度：确认后兑换，打开文章页
        row(list, "视频会员周卡").performClick();
        assertTrue(texts(root).contains("是否使用800金币兑换\n《视频会员周卡》"));
        main.findViewById(R.id.ll_ok).performClick();
        // The confirmed exchange opens article 102.
        assertEquals("102", startedActivity(main, WelfareDetailsAct.class).getStringExtra("id"));
        // 4000 - 800 = 3200.
        assertEquals(3200, user.points);
        waitTicking("the new balance", 100, () -> UserUtil.getUserInfo().getPoints() == 3200);

        // 1000 金币：要 QQ 号，空的不收
        row(list, "10元话费充值卡").performClick();
        main.findViewById(R.id.ll_ok).performClick();
        // An empty QQ number is refused before anything is spent.
        assertEquals("请填写您的QQ号码！", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.edit_qq)).setText("10001");
        main.findViewById(R.id.ll_ok).performClick();
        waitTicking("the QQ group", 100, () -> texts(root).contains("客户QQ群：712345678"));
        // 3200 - 1000 = 2200.
        assertEquals(2200, user.points);
        List<String> kept = new ArrayList<>();
        for (DuoyuServer.Exchange e : server.exchanges()) {
            kept.add(e.title + "/" + e.qq);
        }
        // Both exchanges reach the server in order; the one without a QQ field records null.
        assertEquals(List.of("视频会员周卡/null", "10元话费充值卡/10001"), kept);
        main.findViewById(R.id.btn_cancel).performClick();

        // 活跃度不够：去免费页
        row(list, "音乐会员月卡").performClick();
        assertTrue(texts(root).contains("提升活跃度"));
        main.findViewById(R.id.ll_ok).performClick();
        ViewPager tabs = main.findViewById(R.id.vp_content);
        // "提升活跃度" leads to the free tab at index 3 without spending points.
        waitTicking("the free tab", 100, () -> tabs.getCurrentItem() == 3);
        assertEquals(2200, user.points);
    }

    @Test
    public void goldByVideosUntilTheDailyLimit() {
        answersInOrder(); // 每次奖励后 Limit_GG 异步写 gg_num，前一次的回答不能晚于后一次
        // Two video rewards a day for spot 2.
        server.data().getAsJsonObject("video_limit").addProperty("2", 2);
        MainActivity main = launchToMain();
        View root = main.getWindow().getDecorView();
        RecyclerView list = list(main, 0);
        waitTicking("the list", 100, () -> list.getAdapter().getItemCount() > 10);
        DuoyuServer.User user = user();
        row(list, "新手金币礼包").performClick();
        waitTicking("the video offer", 100, () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok).performClick();
        // Each video pays 30 and doubling pays another 30: 30, 60, then 90 after the second video,
        // when gg_num falls to 0.
        waitTicking("the first reward", 100, () -> user.points == 30 && texts(root).contains("金币翻倍"));
        main.findViewById(R.id.dialog_common_btn_confirm).performClick();
        waitTicking("the doubled reward", 100, () -> user.points == 60 && texts(root).contains("继续领金币"));
        main.findViewById(R.id.dialog_common_btn_confirm).performClick();
        waitTicking("the second reward and the limit", 100, () -> user.points == 90 && texts(root).contains("金币翻倍")
                && SPUtils.getInt("gg_num", 1) == 0);
        main.findViewById(R.id.dialog_common_btn_confirm).performClick();
        // Doubling the third time is refused at the limit; the points stay 90.
        assertEquals("此处金币奖励已达今日上限，换个地方试试吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.todayCount(user, "src2"));
        // The count of toasts first: the text repeats the last toast, so only a new toast proves
        // the second row was refused.
        int toasts = ShadowToast.shownToastCount();
        row(list, "阅读会员三天卡").performClick();
        waitTicking("the limit message", 100, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("此处金币奖励已达今日上限，换个地方试试吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(90, user.points);

        // 视频赚到的金币够兑换 80 金币的福利：弹出兑换框
        row(list, "网盘加速一天").performClick();
        waitTicking("the exchange dialog", 100, () -> texts(root).contains("是否使用80金币兑换\n《网盘加速一天》"));
    }

    /** The article list of the welfare category at this position. */
    static RecyclerView list(MainActivity main, int position) {
        ViewPager pages = main.findViewById(R.id.vp);
        waitUntil("the categories", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > position);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(position);
        waitUntil("the category page", () -> page.getView() != null);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Scrolls the list until the row showing this title is on screen; null when no row shows it. */
    static View rowOrNull(RecyclerView list, String title) {
        // Runs one past the last position so the row scrolled to last is also checked;
        // scrollToPosition only takes effect after idling.
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            TextView text = viewWithText(list, title);
            if (text != null) {
                return listRow(text);
            }
            list.scrollToPosition(i);
            idleFor(20);
        }
        return null;
    }

    static View row(RecyclerView list, String title) {
        View row = rowOrNull(list, title);
        assertNotNull("no row " + title, row);
        return row;
    }

    static JsonObject category(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("cate_id", id);
        c.addProperty("cate_name", name);
        return c;
    }

    /**
     * Null while the fragment view or banner is missing, so it can be used in wait conditions.
     */
    static ViewPager bannerPages(View root) {
        View banner = root == null ? null : root.findViewById(R.id.banner);
        return banner == null ? null : (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }
}
