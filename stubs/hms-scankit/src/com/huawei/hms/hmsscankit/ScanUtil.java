/*
 * Stand-in for Huawei HMS ScanKit (not the real library): there is no camera scanner here. startScan asks for the
 * scanner screen (the intent SCAN_ACTION, for a result); whatever answers it hands back an HmsScan under RESULT,
 * as the real scanner does.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int ERROR_ABNORMAL_RESTART = 1;
    public static final String RESULT = "SCAN_RESULT";
    public static final String SCAN_ACTION = "com.huawei.hms.scankit.SCAN";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(SCAN_ACTION), requestCode);
        return SUCCESS;
    }
}
