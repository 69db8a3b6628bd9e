package com.fenralia.app.newsmodule.fragment.navigate;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.CatalogItem;

/** A navigation page whose channel pages are replaced when a location channel changes its city. */
public interface IHammerNavigate4LBS {
    void replaceLBSFragment(CatalogItem selectedItem, Fragment oldFragment, Fragment newFragment);
}
