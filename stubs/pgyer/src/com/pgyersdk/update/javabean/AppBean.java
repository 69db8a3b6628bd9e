/* Stand-in for the Pgyer SDK (not the real library): a version the distribution service offers. */
package com.pgyersdk.update.javabean;

public class AppBean {
    private String downloadURL;
    private String releaseNote;
    private String versionCode;
    private String versionName;

    public String getDownloadURL() { return downloadURL; }
    public String getReleaseNote() { return releaseNote; }
    public String getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
}
