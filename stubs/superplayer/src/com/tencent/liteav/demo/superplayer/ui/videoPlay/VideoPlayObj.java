package com.tencent.liteav.demo.superplayer.ui.videoPlay;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent SuperPlayer demo module (not the real library, never published): a video to play, with its lines (one address per quality). */
public class VideoPlayObj {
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
