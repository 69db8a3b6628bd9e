// Stand-in for QMUI arch (not the real library): the swipe-back manager's init; no QMUI swipe-back screens are used.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
