package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.huodong.ActDetailActivity;
import cn.priromex.module.huodong.MyActListActivity;

/** Activities: my activities from the Me tab, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class HuodongTest {

    @Test
    public void myActivitiesListAndOneOpened() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyAct);
        MyActListActivity list = App.next(main, MyActListActivity.class);
        View shown = list.getWindow().getDecorView();
        App.waitFor(() -> App.texts(shown).contains("周末亲子阅读会"));
        assertTrue(App.texts(shown).contains("36人已报名"));
        assertTrue(!App.texts(shown).contains("最美街巷评选"));
        App.click(shown, R.id.rlRelative);
        ActDetailActivity detail = App.next(list, ActDetailActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.webView);
        assertEquals("http://service.news-portal.example/activity/a1.html?id=a1", shadowOf(web).getLastLoadedUrl());
    }
}
