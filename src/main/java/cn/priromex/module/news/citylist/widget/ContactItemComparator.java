package cn.priromex.module.news.citylist.widget;

import cn.priromex.module.news.citylist.model.CityItem;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<CityItem> {
    @Override
    public int compare(CityItem lhs, CityItem rhs) {
        return (lhs.getItemForIndex() == null || rhs.getItemForIndex() == null) ? -1 : lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
    }

}
