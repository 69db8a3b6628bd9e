/* Stand-in for MagicIndicator (not the real library): a row of page titles with a line under the selected one. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels); }
            public void onPageSelected(int position) { magicIndicator.onPageSelected(position); }
            public void onPageScrollStateChanged(int state) { magicIndicator.onPageScrollStateChanged(state); }
        });
    }
}
