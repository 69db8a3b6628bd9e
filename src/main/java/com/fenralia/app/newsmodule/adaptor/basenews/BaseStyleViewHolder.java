package com.fenralia.app.newsmodule.adaptor.basenews;

import android.view.View;
import android.widget.TextView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;

/**
 * The base of a news list row's holder: its views (looked up in the row), the size of the source's icon, the
 * comment count as shown, the type label's mark.
 */
public class BaseStyleViewHolder {
    public final View itemView;
    /** The size (width, height in pixels) of the small icon before the source's name. */
    protected int[] sizeArr;

    public BaseStyleViewHolder(View itemView) {
        this.itemView = itemView;
        int s = itemView.getResources().getDimensionPixelSize(R.dimen.dimen15);
        sizeArr = new int[]{s, s};
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /** The comment count as a label: "9999+" above 9999, "" for none. */
    protected String serializeCommentNum(long count, ArticleItem item) {
        if (count <= 0) return "";
        return count > 9999 ? "9999+" : String.valueOf(count);
    }

    /**
     * Marks a large interaction count (1000 and over) with the "hot" look; tells whether it did, in which case
     * the label is left as it is set here.
     */
    protected boolean setInteractSpecialIcon(TextView label, long count) {
        if (label == null || count < 1000) return false;
        label.setVisibility(View.VISIBLE);
        label.setText(serializeCommentNum(count, null));
        return true;
    }

    /** The type label of an article with an attribute (top, hot, ...): its text, or hidden when it has none. */
    protected void setNewsTypeMarkAndBordColor(ArticleItem item, TextView label) {
        if (label == null) return;
        String mark = item.getAttribute();
        if (mark == null || mark.isEmpty()) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(mark);
            label.setVisibility(View.VISIBLE);
        }
    }
}
