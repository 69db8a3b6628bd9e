/*
 * Message center built on a tabbed catalog base class that asks for one content fragment per
 * catalog item. getViewContentFragment returns a SystemMsgFragment when the item's type equals
 * "source" and a PersonMsgFragment otherwise. It hands the fragment the catalog item and an id
 * through arguments. setCatalogItemContentList adjusts the top area by tab count before letting
 * the base class install the fragments.
 */
package com.fenralia.app.appfactory.fragment.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.priromex.R;

import com.fenralia.app.appfactory.model.UserMessageItem;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.fragment.newslist.TableCatalogItemsFragmentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description 消息中心页面
 */
public class MsgHomeFragment extends TableCatalogItemsFragmentBase<CatalogItem> {
    public final static String PERSON = "person";//个人消息
    /**
     * Catalog type value that selects the system message page.
     */
    public final static String SYSTEM = "source";

    @Override
    public void initView() {
        super.initView();
        topContainer.setBackgroundColor(Color.WHITE);


    }

    @Override
    public Fragment getViewContentFragment(CatalogItem catalogItem) {

        String type = catalogItem.getCatalog_type();
        BaseFragment fragment;
        // Calling equals on the constant also covers a null type, which falls through to the
        // personal page.
        if (SYSTEM.equals(type)) {
            fragment = new SystemMsgFragment();
        } else {
            fragment = new PersonMsgFragment();
        }

        List<UserMessageItem> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new UserMessageItem("这是一条消息中心的消息", "12-17 13:56", "this is a test message content"));

        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("catalog", catalogItem);
        // Every content fragment gets the fixed id "bendi".
        bundle.putString("id", "bendi");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setCatalogItemContentList(FragmentManager fragmentManager, ArrayList<Fragment> list) {
        // With a single tab the whole top container is hidden. With two or more tabs, the catalog
        // item container is made visible.
        if (list.size() == 1) {
            topContainer.setVisibility(View.GONE);
        } else {
            mCatalogItemContainer.setVisibility(View.VISIBLE);
        }
        super.setCatalogItemContentList(fragmentManager, list);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_fragment_with_catalogitems;
    }
}
