package cn.priromex.module.zhiku;

/** The zhiku pages' shared state: the tab shown (0 问吧, 1 专栏); a tab refresh reaches only the page shown. */
public final class ZhikuFragmentMain {

    public static int currentTabIndex = 0;

    private ZhikuFragmentMain() {
    }
}
