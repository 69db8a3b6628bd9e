package cn.priromex.tool.recyleView;

import android.view.View;

/** Told when a row of a RecyclerView list is tapped. */
public interface RecyleViewItemClickListener {
    void onItemClick(View view, int position);
}
