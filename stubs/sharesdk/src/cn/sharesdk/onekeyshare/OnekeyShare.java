// Stand-in for ShareSDK's OnekeyShare (not the real library): sharing is an outside service and is not rebuilt;
// show() hands the text and link to the system's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title, text, url;

    public void disableSSOWhenAuthorize() {
    }

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) {
    }
    public void setText(String text) { this.text = text; }
    public void setImagePath(String imagePath) {
    }
    public void setUrl(String url) { this.url = url; }
    public void setComment(String comment) {
    }
    public void setSite(String site) {
    }
    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + (url == null ? "" : url));
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
