package com.fenralia.app.newsmodule.fragment.newslist;

import com.fenralia.app.newsmodule.fragment.BaseNewsListFragment;

/**
 * A channel's news list (catalog_type 1, 2, 3, 53): the list of BaseNewsListFragment, its banner and other blocks
 * shown by the component head above the articles.
 */
public class NewsListWidthBannerFragment extends BaseNewsListFragment {

    @Override
    public void initView() {
        super.initView();
        addBanner();
    }

    /** The list shows its banner (the component head's); a subclass whose style has none says so. */
    protected void addBanner() {
        haveBanner = true;
    }
}
