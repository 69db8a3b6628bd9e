package qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.CityBean;
import com.app.dahelifang.ui.activity.ChangeCityActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Changing the nearby page's city: the server's cities are listed, and the one tapped is handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class CityTest {
    @Test
    public void theCityTappedIsHandedBack() throws Exception {
        Qa.server();
        ChangeCityActivity page = Qa.open(ChangeCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeCityActivity.class).putExtra("currentCity", "郑州市"));
        RecyclerView cities = page.findViewById(R.id.activity_change_recycler_view);
        Qa.waitFor(page, () -> cities.getChildCount() == 2);
        cities.getChildAt(1).performClick();
        assertEquals(1001, shadowOf(page).getResultCode());
        assertEquals("洛阳市", ((CityBean) shadowOf(page).getResultIntent().getSerializableExtra("City")).getCityName());
    }
}
