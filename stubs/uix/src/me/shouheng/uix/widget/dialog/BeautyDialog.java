// Stand-in for Android-uix (not the real library): the global colours of its dialogs.
package me.shouheng.uix.widget.dialog;

public class BeautyDialog {
    public static class GlobalConfig {
        private static int lightBGColor = 0xFFFFFFFF;

        public static void setLightBGColor(int color) {
            lightBGColor = color;
        }

        public static int getLightBGColor() {
            return lightBGColor;
        }
    }
}
