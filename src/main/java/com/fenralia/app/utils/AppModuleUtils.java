package com.fenralia.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.reslib.interfaces.ICatalogNav;
import com.fenralia.app.util.ModuleReferenceConfig;

/**
 * Makes the page of a navigation entry or channel: the fragment class its type names in
 * ModuleReferenceConfig.moduleRefence, with the channel ("id", "catalog") and its navigation ("navigate") as
 * arguments. A type that names no class of this program gives no page (null).
 */
public class AppModuleUtils {
    private static final String TAG = "AppModuleUtils";

    /** The channel a navigation entry stands for (its id, name and type), or null for none. */
    public static CatalogItem getNavigateArgs(ICatalogNav nav) {
        if (!(nav instanceof Navigate)) return null;
        Navigate navigate = (Navigate) nav;
        CatalogItem item = new CatalogItem();
        item.setCatid(navigate.id);
        item.setCatname(navigate.name);
        item.setCatalog_type(navigate.category);
        item.setNavigate(navigate);
        return item;
    }

    public static Fragment getViewContentFragment(Context context, CatalogItem catalogItem) {
        return getViewContentFragment(context, catalogItem, false);
    }

    public static Fragment getViewContentFragment(Context context, CatalogItem catalogItem, boolean removeToolBar) {
        if (catalogItem == null) return null;
        // a channel of no type (the side menu's entries) is a plain news list
        String type = TextUtils.isEmpty(catalogItem.getCatalog_type()) ? "1" : catalogItem.getCatalog_type();
        String className = ModuleReferenceConfig.moduleRefence.get(type);
        if (className == null) {
            Log.w(TAG, "no page for channel type " + catalogItem.getCatalog_type());
            return null;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "no page class " + className);
            return null;
        }
        Bundle args = new Bundle();
        args.putString("id", catalogItem.getCatid());
        args.putParcelable("catalog", catalogItem);
        args.putInt("removeToolBar", removeToolBar ? 1 : 0);
        fragment.setArguments(args);
        return fragment;
    }
}
