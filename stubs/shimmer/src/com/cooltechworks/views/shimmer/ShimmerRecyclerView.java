// Stand-in for ShimmerRecyclerView (not the real library): a RecyclerView that hides its rows while loading.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        setAlpha(0.3f);
    }

    public void hideShimmerAdapter() {
        setAlpha(1f);
    }

    private int demoLayoutReference;

    /** The placeholder row's layout while loading; kept, as the dimmed list stands in for the rows. */
    public void setDemoLayoutReference(int layoutReference) {
        demoLayoutReference = layoutReference;
    }
}
