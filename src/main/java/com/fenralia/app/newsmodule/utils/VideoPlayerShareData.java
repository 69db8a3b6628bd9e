package com.fenralia.app.newsmodule.utils;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.fenralia.app.cloud.ijkplayersdk.obj.ShareItem;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.SocialShareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel of an article's video player. The platforms' apps are not here, so the panel
 * has no items (the player then hides its share button); a tap shares through the system sheet.
 */
public class VideoPlayerShareData {
    public List<ShareItem> getShareItem(FragmentActivity activity) {
        return new ArrayList<>();
    }

    public AdapterView.OnItemClickListener getShareItemClickListener(final ArticleItem articleItem, final FragmentActivity activity) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (activity == null || articleItem == null) return;
                SocialShareControl.share(activity, null, new SocialShareInfo(articleItem.getUrl(), articleItem.getTitle(), articleItem.getSummary(), articleItem.getLogo()));
            }
        };
    }
}
