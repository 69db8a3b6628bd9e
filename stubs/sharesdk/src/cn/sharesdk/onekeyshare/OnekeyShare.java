// Stand-in for ShareSDK's OnekeyShare (not the real library): sharing is an outside service and is not rebuilt;
// show() hands the text and link to the system's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String mTitle, mText, mUrl, mTitleUrl, mImageUrl;
    private android.graphics.Bitmap mImageData;

    public void disableSSOWhenAuthorize() {
    }

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) { this.mTitle = title; }
    public String getTitle() { return mTitle; }
    public void setTitleUrl(String titleUrl) { this.mTitleUrl = titleUrl; }
    public String getTitleUrl() { return mTitleUrl; }
    public void setText(String text) { this.mText = text; }
    public String getText() { return mText; }
    /**
     * Ignored, as are the other empty setters, so the callback is never called.
     */
    public void setImagePath(String imagePath) {
    }
    public void setUrl(String url) { this.mUrl = url; }
    public String getUrl() { return mUrl; }
    public void setComment(String comment) {
    }
    public void setSite(String site) {
    }
    public void setSiteUrl(String siteUrl) {
    }
    public void setDisappearShareToast(boolean disappear) {
    }
    public void setPlatform(String platform) {
    }
    public void setImageUrl(String imageUrl) { this.mImageUrl = imageUrl; }
    public String getImageUrl() { return mImageUrl; }
    public void setImageData(android.graphics.Bitmap imageData) { this.mImageData = imageData; }
    public android.graphics.Bitmap getImageData() { return mImageData; }
    public void setCallback(cn.sharesdk.framework.PlatformActionListener callback) {
    }

    /**
     * Unlike the real OnekeyShare's platform grid, only the title, text and link reach the system
     * chooser.
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, (mText == null ? "" : mText + " ") + (mUrl != null ? mUrl : mTitleUrl == null ? "" : mTitleUrl));
        context.startActivity(Intent.createChooser(send, mTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
