package cn.priromex.module.zhiku;

/** The older zhiku page's shared state: the tab shown (1 问答); a tab refresh reaches ZhikuQaFragment only on tab 1. */
public final class ZhikuFragment {

    public static int currIndex = 0;

    private ZhikuFragment() {
    }
}
