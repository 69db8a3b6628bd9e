package qa;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Someone's page: their name, and following them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class UserHomeTest {
    @Test
    public void aUsersPageShowsThemAndFollowsThem() throws Exception {
        Qa.server();
        Qa.signIn("56", "测试用户");
        UserHomeActivity page = Qa.open(UserHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("id", "57"));
        Qa.waitFor(() -> Qa.texts(page).contains("大河答主"));
        View follow = page.findViewById(R.id.item_user_follow_btn);
        View followed = page.findViewById(R.id.user_home_attention_btn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        Qa.waitFor(() -> followed.getVisibility() == View.VISIBLE && follow.getVisibility() == View.GONE);
    }
}
