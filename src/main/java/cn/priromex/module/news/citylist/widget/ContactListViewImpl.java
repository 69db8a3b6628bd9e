package cn.priromex.module.news.citylist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The city list: a list with a fast scroller by index letter, which a search turns off. */
public class ContactListViewImpl extends ListView {

    private boolean inSearchMode;

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        setFastScrollEnabled(!inSearchMode);
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }
}
