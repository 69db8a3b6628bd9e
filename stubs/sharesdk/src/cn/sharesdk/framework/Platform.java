// Stand-in for ShareSDK (not the real library): a platform that is never authorised; asking it for the user
// reports an error to the listener, as the real one does when no client or network sign-in is to be had.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE_WEBPAGE = 4;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() { return db; }

    public boolean isValid() { return false; }

    public boolean isAuthValid() { return false; }

    public void removeAccount() {
    }

    public void removeAccount(boolean clearCookies) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener != null)
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + ": sign-in is not available"));
    }

    /** What one share hands to a platform. */
    public static class ShareParams {
        private String title, text, url, imageUrl, titleUrl, extInfo;
        private android.graphics.Bitmap imageData;
        private int shareType;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public android.graphics.Bitmap getImageData() { return imageData; }
        public void setImageData(android.graphics.Bitmap imageData) { this.imageData = imageData; }
        public String getExtInfo() { return extInfo; }
        public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
