/*
 * Sets up NormalPayUtil on a bare activity, with stubs that give it a plain View as the pay layout
 * and a TextView for the price, and a listener that records whatever content it hands over. The
 * test calls judgeShowPayView on one article three times: signed out, signed in, and after the
 * goods are granted. Each call's effect is read only after the main looper has run.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.pay.NormalPayUtil;
import com.fenralia.app.newsmodule.pay.PaidContentListener;
import com.fenralia.app.newsmodule.pay.PaidMetas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import beecloudpaysdk.utils.net.PayDataInvokeUtils;

/**
 * A paid article's gate (NormalPayUtil, as the article page sets it up): signed out, and signed in while the pay
 * stand-in answers unpaid, the content stays locked with the price shown; only once the test grants the goods
 * does the bought text come and the pay views go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class PayTest {

    /**
     * Drops every grant after each test, so a g104 granted here does not leave later tests
     * starting with that article already paid.
     */
    @After
    public void lockAgain() {
        PayDataInvokeUtils.revokeAll();
    }

    @Test
    public void lockedUntilPaid() throws Exception {
        News.server();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final View payLayout = new View(page);
        final TextView price = new TextView(page);
        // A one-element array lets the anonymous listener store the content the test later asserts
        // on.
        final PaidMetas[] bought = new PaidMetas[1];
        NormalPayUtil pay = new NormalPayUtil(page, null, new NormalPayUtil.Others() {
            @Override
            public TextView getVipPayView() {
                return null;
            }

            @Override
            public String operation() {
                return "购买全文";
            }

            @Override
            public List<View> payView() {
                return Collections.singletonList(payLayout);
            }

            @Override
            public TextView openView() {
                return price;
            }

            @Override
            public List<View> paidView() {
                return null;
            }
        }, new PaidContentListener() {
            @Override
            public void onPaidContent(PaidMetas metas) {
                bought[0] = metas;
            }
        }, false, null);
        ArticleItem article = new ArticleItem();
        article.setId(104);
        article.setGoodsID("g104");
        article.setPrice("2");

        pay.judgeShowPayView(article);
        // A condition that is always true runs exactly one 100 ms looper step, letting the gate's
        // posted work land before the asserts.
        News.waitFor(() -> true);
        assertEquals(View.VISIBLE, payLayout.getVisibility());
        // Price "2" and operation "购买全文" give "¥2 购买全文".
        assertEquals("¥2 购买全文", price.getText().toString());
        assertFalse(pay.paid);

        News.signIn("1001");
        pay.judgeShowPayView(article);
        News.waitFor(() -> true);
        // A second step gives the signed-in check's answer more time to arrive before the content
        // is asserted still locked.
        News.waitFor(() -> true);
        assertEquals(View.VISIBLE, payLayout.getVisibility());
        assertFalse(pay.paid);
        assertNull(bought[0]);

        PayDataInvokeUtils.grantAccess("g104");
        pay.judgeShowPayView(article);
        // Waits on both the listener and paid, since the bought content arrives asynchronously
        // after the call returns.
        News.waitFor(() -> bought[0] != null && pay.paid);
        assertTrue(bought[0].getContent(), bought[0].getContent().contains("三座换热站"));
        assertEquals(View.GONE, payLayout.getVisibility());
    }
}
