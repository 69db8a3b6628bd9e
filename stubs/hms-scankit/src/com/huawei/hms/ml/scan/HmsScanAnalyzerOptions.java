/* Stand-in for Huawei HMS ScanKit (not the real library): the scan options ScanUtil.startScan takes. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
