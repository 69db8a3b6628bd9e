package news;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B3 the 时政 channel (its top news and its rows) and the 郑州 channel (its weather now and its rows). */
@RunWith(RobolectricTestRunner.class)
public class FocusAndCityTest {
    @Test
    public void theFocusChannelListsItsNews() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "时政").getView().findViewById(R.id.rv);
        Home.row(rows, "时政要闻：省政府常务会议召开");
        Home.row(rows, "时政一：城市更新行动方案发布");
    }

    @Test
    public void theCityChannelShowsItsWeather() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "郑州").getView().findViewById(R.id.rv);
        Home.row(rows, "晴");
        Home.row(rows, "郑州一：二七广场夜景亮灯");
        Home.row(rows, "郑州二：郑东新区新建公园开放");
    }
}
