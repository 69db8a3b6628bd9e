/* Stand-in for MagicIndicator (not the real library): a row of page titles with a line under the selected one. */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex;

    public FragmentContainerHelper() { }
    public FragmentContainerHelper(MagicIndicator magicIndicator) { mMagicIndicators.add(magicIndicator); }

    public void attachMagicIndicator(MagicIndicator magicIndicator) { mMagicIndicators.add(magicIndicator); }
    public void handlePageSelected(int selectedIndex) { handlePageSelected(selectedIndex, true); }
    /**
     * smooth is ignored here, and the indicators jump straight to the page; the library animates
     * the move when smooth is true.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator m : mMagicIndicators) {
            m.onPageSelected(selectedIndex);
            m.onPageScrolled(selectedIndex, 0, 0);
        }
    }
}
