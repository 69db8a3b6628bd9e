package priromex;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.channelManage.ChannelManageActivity;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;

/** Channel management from the news tab's channel bar. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void addingAChannelPutsItOnTheBar() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("财经"));
        assertTrue(!App.texts(root.findViewById(R.id.mRadioGroup_content)).contains("体育"));
        App.click(root, R.id.button_more_columns);
        App.forResult(main, ChannelManageActivity.class, manage -> {
            try {
                GridView other = (GridView) manage.findViewById(R.id.otherGridView);
                App.tapRow(other, "体育");
                App.waitFor(() -> new ChannelSpDao(manage).getMyChannels().size() == 7
                        && ((GridView) manage.findViewById(R.id.userGridView)).getCount() == 8);
                manage.onBackPressed();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        App.waitFor(() -> App.texts(root.findViewById(R.id.mRadioGroup_content)).contains("体育"));
    }
}
