package com.fenralia.app.assembly.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.assembly.util.ConfiguRation;

import java.util.ArrayList;

/**
 * One group of addable channels in the channel editor: the group's name over a grid of its channels. A tap on a
 * channel goes to the editor, which moves it into the user's channels.
 */
public class NavigateTagView extends LinearLayout {
    private final TextView nameView;
    private final OtherGridView gridView;
    private OtherAdapter otherAdapter;
    private ArrayList<ChannelItem> otherChannelList = new ArrayList<>();
    private DragAdapter userAdapter;
    private DragGrid userGridView;
    private ConfiguRation configuRation;
    private EditColumnView editColumnView;

    public NavigateTagView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        gridView = new OtherGridView(context);
        gridView.setNumColumns(4);
        addView(nameView);
        addView(gridView);
    }

    public void setChannelName(String name) {
        nameView.setText(name);
    }

    public void setGridData(Context context, ArrayList<ChannelItem> list) {
        otherChannelList = list == null ? new ArrayList<>() : list;
        otherAdapter = new OtherAdapter(context, otherChannelList);
        gridView.setAdapter(otherAdapter);
    }

    public void setUserAdapter(DragAdapter userAdapter) {
        this.userAdapter = userAdapter;
    }

    public void setUserGridView(DragGrid userGridView) {
        this.userGridView = userGridView;
    }

    public void setmConfiguRation(ConfiguRation configuRation) {
        this.configuRation = configuRation;
    }

    public void setEditColumnView(EditColumnView editColumnView) {
        this.editColumnView = editColumnView;
        gridView.setOnItemClickListener(editColumnView);
    }

    public void setShowMore(boolean show) {
        if (otherAdapter == null) return;
        if (show) otherAdapter.showMore();
        else otherAdapter.hideMore();
    }

    public OtherAdapter getOtherAdapter() {
        return otherAdapter;
    }

    public ArrayList<ChannelItem> getOtherChannelList() {
        return otherChannelList;
    }

    public OtherGridView getGridView() {
        return gridView;
    }
}
