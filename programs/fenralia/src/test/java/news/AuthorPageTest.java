package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;
import com.lanmelor.details.MediaAuthorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A self-media account's page (MediaAuthorDetailActivity, lanmelor): its name, fans and articles; following it
 * from the page counts the user among its fans and the page says it is followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class AuthorPageTest {

    @Test
    public void followFromTheAuthorPage() throws Exception {
        News.server();
        News.signIn("1001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MediaAuthorDetailActivity.class).putExtra("author_id", "501");
        MediaAuthorDetailActivity page = Robolectric.buildActivity(MediaAuthorDetailActivity.class, i).setup().get();
        TextView follow = page.findViewById(R.id.btn_author_attention);
        News.waitFor(() -> "城市观察".contentEquals(((TextView) page.findViewById(R.id.tv_author_name)).getText()));
        String shown = qa.Qa.texts(page);
        assertTrue(shown, shown.contains("郑州地铁新线路今日开通"));
        assertEquals("关注", follow.getText().toString());
        String fansBefore = ((TextView) page.findViewById(R.id.tv_author_fans)).getText().toString();

        follow.performClick();
        News.waitFor(() -> "已关注".contentEquals(follow.getText()));
        String fansAfter = ((TextView) page.findViewById(R.id.tv_author_fans)).getText().toString();
        assertEquals(Integer.parseInt(fansBefore.replaceAll("\\D", "")) + 1, Integer.parseInt(fansAfter.replaceAll("\\D", "")));
    }
}
