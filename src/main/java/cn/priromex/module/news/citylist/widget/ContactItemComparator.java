/*
 * Orders city items by their pinyin key with case-sensitive String.compareTo. A null key sorts
 * before any non-null key, and two null keys compare equal, so comparing null with "beijing" gives
 * -1.
 */
package cn.priromex.module.news.citylist.widget;

import cn.priromex.module.news.citylist.model.CityItem;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<CityItem> {
    @Override
    public int compare(CityItem lhs, CityItem rhs) {
        if (lhs.getItemForIndex() == null) {
            return rhs.getItemForIndex() == null ? 0 : -1;
        }
        return rhs.getItemForIndex() == null ? 1 : lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
    }

}
