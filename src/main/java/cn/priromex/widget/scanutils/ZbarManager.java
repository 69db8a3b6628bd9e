/*
 * Loads the native zbar library and exposes its barcode decoder to Java.
 */
package cn.priromex.widget.scanutils;

public class ZbarManager {
    static {
        // Runs once when the class initialises. If the library is missing, using the class fails.
        System.loadLibrary("zbar");
    }

    /**
     * 通过本地zbar库识别图像数据中的条码
     */
    public native String decode(byte[] nv21, int width, int height, boolean isCrop, int x, int y, int cwidth, int cheight);

}
