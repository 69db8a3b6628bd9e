/*
 * setAdData replaces whatever the slot held with a single TextView holding the item's title. It
 * then shows the slot and makes the whole slot clickable. A tap hands the item's url to any app
 * that can view it.
 */
package com.fenralia.app.newsmodule.adaptor.adv;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenralia.app.model.news.ArticleItem;

/** The advert slot of an article page: the advert's title; a tap opens its link. */
public class DetailAdvBaseHolder {
    private final View root;

    public DetailAdvBaseHolder(View root) {
        this.root = root;
    }

    public void setAdData(final ArticleItem item) {
        // A root that is not a ViewGroup, or a null item, leaves the slot exactly as it was.
        if (!(root instanceof ViewGroup) || item == null) return;
        ViewGroup group = (ViewGroup) root;
        // The old views are cleared first, so binding a new advert does not stack a second title
        // under the first.
        group.removeAllViews();
        TextView title = new TextView(root.getContext());
        title.setText(item.getTitle());
        group.addView(title);
        group.setVisibility(View.VISIBLE);
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read when the tap happens, and an empty one makes the tap do nothing.
                if (TextUtils.isEmpty(item.getUrl())) return;
                try {
                    // A RuntimeException is swallowed here, such as the one thrown when no app can
                    // open the link, so the tap just does nothing.
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
                } catch (RuntimeException ignored) {
                }
            }
        });
    }
}
