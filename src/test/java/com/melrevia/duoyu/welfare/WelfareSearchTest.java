/*
 * Searches the welfare list for a word and tries two exchanges from the results. The first costs
 * more than the balance of 1000 and offers a video reward instead; the second costs 150 points and
 * is confirmed, charged and opens the item's article. The article page must load exactly the
 * server's content for that article, and a search with no match must then empty the results.
 */
package com.melrevia.duoyu.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.AppTestCase;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.welfare.WelfareSearchActivity;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;

import org.junit.Test;

import java.util.List;

/** J13 search and its exchange dialogs, J14 the article page it opens. */
public class WelfareSearchTest extends AppTestCase {

    @Test
    public void searchExchangeAndReadTheArticle() throws InterruptedException {
        MainActivity main = launchToMain();
        DuoyuServer.User user = user();
        user.points = 1000;
        new MeModel().getUserInfo();
        // The app must hold the new balance before the first tap, since which dialog appears
        // depends on it.
        waitTicking("the balance", 100, () -> UserUtil.getUserInfo().getPoints() == 1000);

        main.findViewById(R.id.ll_search).performClick();
        WelfareSearchActivity search = open(main, WelfareSearchActivity.class);
        View root = search.getWindow().getDecorView();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((TextView) search.findViewById(R.id.et_search)).setText("皮肤");
        search.findViewById(R.id.tv_search).performClick();
        // Exactly three results are expected for 皮肤.
        waitTicking("the matches", 100, () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
        assertTrue(texts(root).containsAll(List.of("王者荣耀限定皮肤", "和平精英枪械皮肤", "皮肤体验卡三天")));

        // 金币不够：看视频领金币的框
        itemWithText(root, "王者荣耀限定皮肤").performClick();
        assertTrue(texts(root).contains("有金币福利未领取"));
        search.findViewById(R.id.btn_cancel).performClick();
        // 金币够：确认兑换，打开文章页
        itemWithText(root, "皮肤体验卡三天").performClick();
        // The confirm text names the price and the title; confirming charges 150, taking 1000 to
        // 850.
        assertTrue(texts(root).contains("是否使用150金币兑换\n《皮肤体验卡三天》"));
        search.findViewById(R.id.ll_ok).performClick();
        WelfareDetailsAct article = open(search, WelfareDetailsAct.class);
        assertEquals(850, user.points);
        WebView web = article.findViewById(R.id.web_view);
        waitTicking("the article", 100, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Index 13 of the server's articles is the item exchanged here.
        String content = server.data().getAsJsonArray("articles").get(13).getAsJsonObject().get("content").getAsString();
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(texts(article.getWindow().getDecorView()).contains("皮肤体验卡三天"));

        // 没有匹配的：结果清空
        ((TextView) search.findViewById(R.id.et_search)).setText("没有这种东西");
        Thread.sleep(1100); // the bound click (onClickCommand) lets one click a second through
        search.findViewById(R.id.tv_search).performClick();
        // The adapter stays in place and is only emptied.
        waitTicking("the empty result", 100, () -> results.getAdapter().getItemCount() == 0);
        assertFalse(texts(root).contains("皮肤体验卡三天"));
    }
}
