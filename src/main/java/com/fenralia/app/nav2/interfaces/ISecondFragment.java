package com.fenralia.app.nav2.interfaces;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.CatalogItem;

/**
 * A page that holds a second row of channel tabs (its pages show on its background).
 */
public interface ISecondFragment {
    /** A location channel's page chose another city: its tab takes the new name and, for another id, a new page. */
    void updateChildItemFragment(CatalogItem selectedItem, Fragment oldFragment, boolean sameId);
}
