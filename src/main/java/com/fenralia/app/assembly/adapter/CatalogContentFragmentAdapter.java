package com.fenralia.app.assembly.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a channel pager: one fragment a channel, in the order of the channel list, titled by the channel
 * entries. A page may be null until the subclass makes it in getItem.
 */
public class CatalogContentFragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> list;
    public List<IAdapterTitle> titleList;
    /** Whether pages that leave the pager are destroyed (the channel pager keeps them). */
    public boolean needDestory = true;

    public CatalogContentFragmentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void setItem(int index, Fragment fragment) {
        list.set(index, fragment);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList != null && position < titleList.size() ? titleList.get(position).getTitle() : null;
    }

    @Override
    public int getItemPosition(Object object) {
        return list.contains(object) ? list.indexOf(object) : POSITION_NONE;
    }

    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        if (needDestory) super.destroyItem(container, position, object);
    }
}
