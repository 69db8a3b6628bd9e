package com.fenralia.app.newsmodule.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.interfaces.ISecondFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the city chosen on the location screen (result of request 10086) to the channel tabs holding the page
 * that asked, and to the listeners waiting for a city. hadHandle keeps one choice from being applied twice.
 */
public class LBSChooseListener {
    public interface LBSCityChoosed {
        void onLBSCityChoosed(CatalogItem item);
    }

    private static final LBSChooseListener INSTANCE = new LBSChooseListener();
    public boolean hadHandle = false;
    private final List<LBSCityChoosed> listeners = new ArrayList<>();

    public static LBSChooseListener getInstance() {
        return INSTANCE;
    }

    public void addLBSChoosedListener(LBSCityChoosed l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeLBSChoosedListener(LBSCityChoosed l) {
        listeners.remove(l);
    }

    public void onActivityResult(Intent data, Fragment fragment) {
        if (data == null) return;
        CatalogItem item = data.getParcelableExtra("catalog");
        if (item == null) return;
        boolean sameId = false;
        Object args = fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("catalog");
        if (args instanceof CatalogItem && item.getCatid() != null) sameId = item.getCatid().equals(((CatalogItem) args).getCatid());
        for (Fragment p = fragment.getParentFragment(); p != null; p = p.getParentFragment()) {
            if (p instanceof ISecondFragment) {
                ((ISecondFragment) p).updateChildItemFragment(item, fragment, sameId);
                break;
            }
        }
        for (LBSCityChoosed l : new ArrayList<>(listeners)) l.onLBSCityChoosed(item);
    }
}
