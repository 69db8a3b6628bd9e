/*
 * Carries one boolean flag, from, which starts false and is read by isFrom and set by setFrom.
 */
package cn.priromex.module.base.find;

/**
 * 描述：用于首页订阅和发现切换不同的条目样式
 */
public class FindSubSwitchLayout {

    private boolean from;

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }
}
