package infra;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfraTest {
    @Test
    public void appLoads() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("galvedex", app.getString(cn.priromex.R.string.app_name_galvedex));
    }
}
