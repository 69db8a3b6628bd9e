package com.fenralia.app.cloud.ijkplayersdk.video.inter;

import com.fenralia.app.cloud.ijkplayersdk.obj.AdItem;

/** Told when the player's advert is tapped: its link, whether it is the one before the video, the advert. */
public interface AdCliclkListenter {
    void OnAdCliclkListenter(String adurl, boolean isTopAd, AdItem oldItem);
}
