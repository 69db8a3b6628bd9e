package news;

import android.content.Intent;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.PhotosDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** B3 a channel of the home tab (财经) lists its feed; B8 its photo article opens on the first of its pictures. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedTest {
    @Test
    public void channelFeedOpensAPhotoArticle() throws Exception {
        MainActivity main = Home.main(false);
        androidx.recyclerview.widget.RecyclerView rows = Home.page(main, "财经").getView().findViewById(R.id.rv);
        Home.row(rows, "财经一：一季度经济数据发布");
        Intent open = Home.tapRow(main, rows, "财经图集：夜市的灯火");
        assertEquals(PhotosDetailActivity.class.getName(), open.getComponent().getClassName());

        PhotosDetailActivity photos = Robolectric.buildActivity(PhotosDetailActivity.class, open).setup().get();
        TextView title = photos.findViewById(R.id.tv_title);
        Loopers.runUntil(() -> "财经图集：夜市的灯火".equals(title.getText().toString()));
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tv_images_number)).getText().toString());
    }
}
