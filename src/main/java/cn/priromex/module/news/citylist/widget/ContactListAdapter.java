/*
 * Backs the city list. The constructor sorts the given list in place with ContactItemComparator,
 * then walks it once, recording each new first letter of getItemForIndex as a section along with
 * the row where it starts. The SectionIndexer methods answer from those two parallel lists. Rows
 * are inflated from the given resource and filled by populateDataForRow.
 */
package cn.priromex.module.news.citylist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.module.news.citylist.model.CityItem;

/**
 * Rows of the city list, sorted by their index letter, with one section a letter for the fast scroller;
 * a subclass fills each row.
 */
public abstract class ContactListAdapter extends ArrayAdapter<CityItem> implements SectionIndexer {

    private final int resource;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public ContactListAdapter(Context context, int resource, List<CityItem> items) {
        super(context, resource, items);
        this.resource = resource;
        // The sort must come before sectioning, since a new section opens whenever a row's letter
        // differs from the previous row's.
        java.util.Collections.sort(items, new ContactItemComparator());
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i).getItemForIndex();
            // A null or empty index goes under "#"; any other goes under its first character
            // upper-cased, so "beijing" files under "B".
            s = s == null || s.isEmpty() ? "#" : s.substring(0, 1).toUpperCase();
            // For rows with letters A, A, B, C, C the sections are A, B, C, starting at rows 0, 2
            // and 3.
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(s)) {
                sections.add(s);
                sectionStarts.add(i);
            }
        }
    }

    private boolean inSearchMode;

    /** In a search the rows are the matches, without the letter sections. */
    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }

    public abstract void populateDataForRow(View parentView, CityItem item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        populateDataForRow(v, getItem(position), position);
        return v;
    }

    @Override
    public Object[] getSections() {
        // Empty during a search, so the scroller shows no letters; the sections themselves are
        // kept.
        return inSearchMode ? new Object[0] : sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections clamp: a negative one gives row 0, and one past the end gives the
        // last section's start.
        return section < 0 || sectionStarts.isEmpty() ? 0 : sectionStarts.get(Math.min(section, sectionStarts.size() - 1));
    }

    @Override
    public int getSectionForPosition(int position) {
        int s = 0;
        // Finds the last section starting at or before the row: with starts 0, 2, 3, row 2 gives
        // section 1 and row 9 gives section 2.
        for (int i = 0; i < sectionStarts.size(); i++) if (sectionStarts.get(i) <= position) s = i;
        return s;
    }
}
