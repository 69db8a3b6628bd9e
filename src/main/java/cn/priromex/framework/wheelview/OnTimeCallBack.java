package cn.priromex.framework.wheelview;

/**
 * Time selection callback interface.
 */
public interface OnTimeCallBack {
    /**
     * Callback method to be invoked when a time is confirmed
     *
     * @param timeStr how much time selected.
     */
    void ok(String timeStr);
}
