/*
 * Orders CityItem objects by their pinyin index key, putting items without a key first.
 */
package cn.priromex.widget.citylist.widget;

import cn.priromex.widget.citylist.model.CityItem;

import java.util.Comparator;

/**
 * Description:排序
 */

public class ContactItemComparator implements Comparator<CityItem> {

    // 比较大小
    @Override
    public int compare(CityItem lhs, CityItem rhs) {
        if (lhs.getItemForIndex() != null && rhs.getItemForIndex() != null) {
            // Uses String.compareTo, which is case-sensitive, so "Shanghai" sorts before
            // "beijing".
            return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
        } else if (lhs.getItemForIndex() == null && rhs.getItemForIndex() == null) {
            return 0;
        } else {
            // Exactly one key is null here, and that item sorts first; null vs "beijing" gives -1.
            return lhs.getItemForIndex() == null ? -1 : 1;
        }
    }
}
