package com.fenralia.app.assembly.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.assembly.util.ConfiguRation;

import java.util.ArrayList;
import java.util.List;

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

    /** The group's channels (a copy: the editor keeps its own list of each group in channelMap). */
    public void setGridData(Context context, ArrayList<ChannelItem> list) {
        otherChannelList = list == null ? new ArrayList<>() : new ArrayList<>(list);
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

    /** A tap on a channel of the group moves it to the end of the user's channels. */
    public void setEditColumnView(EditColumnView editColumnView) {
        this.editColumnView = editColumnView;
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            ChannelItem channel = otherAdapter.getItem(position);
            configuRation.shardBoolean("isEditC", true);
            otherAdapter.setRemove(channel);
            otherAdapter.remove();
            List<ChannelItem> kept = editColumnView.channelMap.get(channel.getTag_name());
            if (kept != null) kept.remove(channel);
            editColumnView.otherChannelList.remove(channel);
            userAdapter.addItem(channel);
        });
    }

    public void setShowMore(boolean show) {
        if (otherAdapter == null) return;
        if (show) otherAdapter.showMore();
        else otherAdapter.hideMore();
    }

    public OtherAdapter getOtherAdapter() {
        return otherAdapter;
    }

    /** A copy of the group's channels as shown. */
    public ArrayList<ChannelItem> getOtherChannelList() {
        return new ArrayList<>(otherChannelList);
    }

    public OtherGridView getGridView() {
        return gridView;
    }
}
