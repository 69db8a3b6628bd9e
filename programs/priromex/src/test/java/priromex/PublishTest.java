/*
 * Signs in with the third account of the start data, goes through the Me tab to my articles and
 * publishes an article, then deletes it again. The publish form is submitted over and over, and
 * each time the toast names the first check that still fails: title, then the three images, then
 * the category, then a keyword. Once the server reports success, the test checks my articles and
 * the server store, then deletes the row through its confirm dialog. It checks both again.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyArticleActivity;
import cn.priromex.module.me.PublishArticleNewActivity;

/** Publishing an article from my articles, and deleting it (an expert's account: plain users may not publish). */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void anArticleIsPublishedAndLeadsMyArticles() throws Exception {
        TabActivity main = App.start();
        // The login screen is built after the main screen exists, so the main screen sees the
        // signed-in state once this screen finishes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("13800000003");
        ((TextView) login.findViewById(R.id.password)).setText("secret3");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        // The login screen finishing marks the end of sign-in; switching tabs before then would
        // show the guest's Me tab.
        App.waitFor(login::isFinishing);
        // Index 4 is the fifth tab, the Me tab.
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        // The account's display name appears only once its profile has loaded, so the article
        // entry is tapped after that.
        App.waitFor(() -> App.texts(me).contains("王律师"));
        App.click(me, R.id.llArticle);
        MyArticleActivity mine = App.next(main, MyArticleActivity.class);
        App.click(mine.getWindow().getDecorView(), R.id.textView_publish);
        // The form work runs inside the lambda, which cannot throw checked exceptions, so they are
        // rethrown as assertion errors.
        App.forResult(mine, PublishArticleNewActivity.class, write -> {
            try {
                View form = write.getWindow().getDecorView();
                // With an empty form the first check to fail is the title.
                App.click(form, R.id.textView_publish);
                assertEquals("请输入标题", App.toast());
                ((TextView) write.findViewById(R.id.edit_title)).setText("劳动合同到期的五个要点");
                ((TextView) write.findViewById(R.id.et_desc)).setText("到期不续签，用人单位应支付经济补偿。");
                App.click(form, R.id.textView_publish);
                assertEquals("请上传三张标题图片", App.toast());
                // After this click the image check no longer fires, and the next submit stops at
                // the category.
                App.click(form, R.id.RadioButton1);
                App.click(form, R.id.textView_publish);
                assertEquals("请选择内容分类", App.toast());
                App.click(form, R.id.txt_content_class);
                // The category picker opens as a dialog, and the latest dialog is that picker.
                Dialog classes = ShadowDialog.getLatestDialog();
                // The row picked here has to match content class id 2, which the server store is
                // checked for below.
                App.tapRow((ListView) classes.getWindow().findViewById(R.id.list), "评论");
                App.click(form, R.id.textView_publish);
                assertEquals("请输入至少一个关键词", App.toast());
                ((TextView) write.findViewById(R.id.edit_keyword1)).setText("劳动合同");
                App.click(form, R.id.textView_publish);
                // Success is answered by the server, so the test waits for it rather than
                // asserting at once.
                App.waitFor(() -> "发布成功".equals(App.toast()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // After the publish screen returns, my articles must list the new title.
        View shown = mine.getWindow().getDecorView();
        App.waitFor(() -> App.texts(shown).contains("劳动合同到期的五个要点"));
        // The stored article list is serialized to JSON text and searched for the category id
        // chosen in the dialog.
        assertTrue(App.server().store().get("wemedia/getNews").toString().contains("\"contentClassId\":\"2\""));

        // deleted again from my articles
        android.widget.ListView list = NewsTest.listWith(shown, "劳动合同到期的五个要点");
        // Deleting takes two taps: the row's delete icon, then OK in the confirmation dialog.
        App.rowView(list, "劳动合同到期的五个要点").findViewById(R.id.imageView_delete).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_ok).performClick();
        App.waitFor(() -> !App.texts(shown).contains("劳动合同到期的五个要点"));
        // The deletion must reach the server store as well as the screen.
        assertTrue(!App.server().store().get("wemedia/getNews").toString().contains("劳动合同到期的五个要点"));
    }
}
