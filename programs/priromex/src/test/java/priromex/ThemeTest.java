/*
 * Switches the day/night theme from the settings screen and checks the night flag, the theme icons
 * and the settings background colour. The main screen is then resumed by hand, and its tab bar
 * colour and selected tab are checked. The test then switches back and checks the day colours.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MainSettingActivity;

/** The day/night theme from the settings of the Me tab: the settings page and, on the way back, the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static int color(View v) {
        // Every background checked here must be a ColorDrawable; any other drawable makes this
        // cast fail.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void theNightThemeRestylesTheSettingsAndTheTabBar() throws Exception {
        TabActivity main = App.start();
        MainSettingActivity settings = App.settings(main);
        View root = settings.getWindow().getDecorView();
        // The day icon is the one shown while the day theme is on, and tapping it turns night on.
        App.click(root, R.id.iv_theme_day);
        assertTrue(MainApplication.getInstance().getNightTheme());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_theme_night).getVisibility());
        assertEquals(settings.getResources().getColor(R.color.white_soft_night), color(settings.findViewById(R.id.root)));
        // The main screen is only resumed when returning from settings, so onResume is called
        // directly to make it restyle its tab bar.
        new Instrumentation().callActivityOnResume(main);
        assertEquals(main.getResources().getColor(R.color.tab_bg_night), color(main.mTabWidget));
        // The restyle keeps the Me tab, index 4, selected.
        assertEquals(4, main.mTabHost.getCurrentTab());

        // Once night is on its icon is shown, and tapping it turns the day theme back on.
        App.click(root, R.id.iv_theme_night);
        assertTrue(!MainApplication.getInstance().getNightTheme());
        assertEquals(settings.getResources().getColor(R.color.white_soft), color(settings.findViewById(R.id.root)));
        new Instrumentation().callActivityOnResume(main);
        assertEquals(main.getResources().getColor(R.color.tab_bg), color(main.mTabWidget));
    }
}
