package priromex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Leaves TabHost and its TabSpec their Android code: Robolectric's own shadow adds each tab's button to the
 * TabHost itself rather than to its TabWidget, so the tab bar stays empty and the buttons lie over the screen.
 */
@Implements(TabHost.class)
public class ShadowTabs extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
