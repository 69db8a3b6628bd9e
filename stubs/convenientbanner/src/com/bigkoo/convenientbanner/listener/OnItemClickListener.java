/* Stand-in for ConvenientBanner (not the real library): pages of holders in a view pager that turns on a timer. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
