/*
 * Stand-in for Huawei HMS ScanKit (not the real library): there is no camera scanner here, so a scan is never
 * started and no result comes back; startScan answers that the scanner is not available.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int ERROR_ABNORMAL_RESTART = 1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_ABNORMAL_RESTART;
    }
}
