/*
 * Checks the screens reached from the me tab's settings icon and photo, and the first-launch
 * agreement text. Each route must end in AboutDetailsAct showing a title and loading a given page
 * into its WebView. assertPage holds that shared check, including that the page never allows mixed
 * content. The agreement test stops at the loading screen and clicks the spans of the dialog's
 * text directly.
 */
package com.melrevia.duoyu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.me.child.AboutDetailsAct;
import com.melrevia.duoyu.ui.me.child.AboutUsAct;
import com.melrevia.duoyu.ui.me.child.UserInfoAct;

import org.junit.Test;

/** J29 (and J2's pages): settings and about, the agreement and privacy pages, the user's settings screen. */
public class MeSettingsTest extends MeTestBase {

    /**
     * Reaches the about screen by two routes: the settings icon on the me tab, which leads to the
     * privacy page, and the user screen's about row, which leads to the agreement page.
     */
    @Test
    public void settingsAboutAndUserInfo() {
        openMe();
        me.findViewById(R.id.iv_setting).performClick();
        AboutUsAct about = follow(main);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("关于平台", "V1.0.0")));
        about.findViewById(R.id.rl_privacy).performClick();
        assertPage(follow(about), "隐私政策", "https://docs.example/dy_yszc.html");
        me.findViewById(R.id.iv_photo).performClick();
        UserInfoAct info = follow(main);
        // The user's name is waited for rather than asserted at once, because it appears only
        // after the screen has loaded its data.
        waitUntil("the user's data", () -> texts(info.getWindow().getDecorView()).contains(user().name));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("设置", "未绑定")));
        info.findViewById(R.id.rl_about).performClick();
        AboutUsAct about2 = follow(info);
        about2.findViewById(R.id.rl_agreement).performClick();
        assertPage(follow(about2), "用户协议", "https://docs.example/dy_yhxy.html");
    }

    /** The agreement dialog at first launch: its links cover 《用户协议》 and 《隐私政策》 and open their pages. */
    @Test
    public void agreementDialogLinksOpenThePages() {
        Activity loading = launchApp();
        TextView content = loading.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The loop pairs links[i] with titles[i], so the test depends on getSpans returning the
        // agreement span before the privacy span; exactly two spans are allowed.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {"https://docs.example/dy_yhxy.html", "https://docs.example/dy_yszc.html"};
        for (int i = 0; i < 2; i++) {
            // Each span must cover the title with its brackets and nothing more.
            assertEquals("《" + titles[i] + "》",
                    text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // The span's onClick is called directly, without a touch, and must start the page from
            // the loading activity.
            links[i].onClick(content);
            assertPage(follow(loading), titles[i], urls[i]);
        }
    }

    /**
     * Passes only if page is an AboutDetailsAct, shows the title somewhere in its window, last
     * loaded exactly url into webview_detail and never allows mixed content.
     */
    private static void assertPage(Activity page, String title, String url) {
        assertTrue(page instanceof AboutDetailsAct);
        assertTrue(texts(page.getWindow().getDecorView()).contains(title));
        WebView web = page.findViewById(R.id.webview_detail);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
