/*
 * Adds one plain text row per server component to a container under an article. Each row is titled
 * with the component's title, or with its name when the title is empty.
 */
package com.fenralia.app.newsmodule.newsdetail_component;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.news.ArticleItem;

import java.util.List;

/** The blocks (components) the server puts under an article: one titled row each in the container. */
public class NewsDetailComponentUtils {
    public static void addComponentList(LinearLayout container, List<ComponentItem> components, ArticleItem articleItem,
                                        FragmentActivity activity, FragmentManager fragmentManager, int from, Object owner) {
        // A missing container, list or activity adds nothing. The articleItem, fragmentManager,
        // from and owner arguments are not read here.
        if (container == null || components == null || activity == null) return;
        for (ComponentItem item : components) {
            String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.name;
            // A component with neither a title nor a name adds no row.
            if (TextUtils.isEmpty(title)) continue;
            TextView tv = new TextView(activity);
            tv.setText(title);
            tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            // The padding is 24 raw pixels, not scaled by screen density.
            tv.setPadding(24, 24, 24, 24);
            container.addView(tv);
        }
    }
}
