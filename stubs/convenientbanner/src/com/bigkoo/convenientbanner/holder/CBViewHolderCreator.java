/* Stand-in for ConvenientBanner (not the real library): pages of holders in a view pager that turns on a timer. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
