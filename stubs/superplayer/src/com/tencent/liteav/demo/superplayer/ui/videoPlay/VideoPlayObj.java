package com.tencent.liteav.demo.superplayer.ui.videoPlay;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): a video to play, with its lines (one address per quality). */
public class VideoPlayObj {
    /** The key and IV of an encrypted CDN video. */
    public String cdn_key;
    public String cdn_iv;
    /** The subtitle / danmaku file of the video. */
    public String jsonfile;

    public void setJsonfile(String jsonfile) {
        this.jsonfile = jsonfile;
    }

    public void setCdn_key(String cdn_key) {
        this.cdn_key = cdn_key;
    }

    public void setCdn_iv(String cdn_iv) {
        this.cdn_iv = cdn_iv;
    }
    private String title;
    private String VID;
    private final List<VideoLineItem> mediaItem = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVID(String VID) {
        this.VID = VID;
    }

    public List<VideoLineItem> getMediaItem() {
        return mediaItem;
    }

    public static class VideoLineItem {
        private String address;
        private String quality;
        /** Whether the line's address is encrypted on the CDN. */
        public String cdnEncypt;

        public void setCdnEncypt(String cdnEncypt) {
            this.cdnEncypt = cdnEncypt;
        }

        public String getQuality() {
            return quality;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
