/*
 * Fills the fragment's list and swipe-refresh fields from the inflated layout by id and type, and
 * clears both fields on unbind. The binding can be undone once; a second unbind throws.
 */
package cn.priromex.view.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.priromex.R;

public class HomePageLiveFragment_ViewBinding implements Unbinder {
  private HomePageLiveFragment target;

  @UiThread
  public HomePageLiveFragment_ViewBinding(HomePageLiveFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw, and the quoted
    // field name appears in the error.
    target.livehallRecycler = Utils.findRequiredViewAsType(source, R.id.livehall_recycler, "field 'livehallRecycler'", RecyclerView.class);
    target.livehallSwiperefresh = Utils.findRequiredViewAsType(source, R.id.livehall_swiperefresh, "field 'livehallSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageLiveFragment target = this.target;
    // Clearing target before the fields is what makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livehallRecycler = null;
    target.livehallSwiperefresh = null;
  }
}
