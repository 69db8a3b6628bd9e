package com.fenralia.app.newsmodule.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.component.ComponentType;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.style.qh.data.Cpt23SwitchData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a channel's list: its components (the blocks the server puts above the articles),
 * one row each with the component's title; empty (nothing shown) when the channel has none.
 */
public class ComponentContainer extends LinearLayout {
    /** A component's video player kept across the list's life (paused and resumed with the page). */
    public interface MultiPlayer {
        void onPause();

        void onStart();

        void outFullScreen();
    }

    /** The components' settings: the channel they belong to. */
    public static class ComponentListItemStyleAdaptor {
        public CatalogItem catalogItem;
        public final List<ComponentItem> items = new ArrayList<>();
    }

    public final ComponentListItemStyleAdaptor componentListItemStyleAdaptor = new ComponentListItemStyleAdaptor();
    public MultiPlayer mMultiVideoPlayer;
    private ListView mListView;
    private ViewGroup rootView;

    public ComponentContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setmListView(ListView listView) {
        this.mListView = listView;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /** Shows the given components in place of the ones shown. */
    public void updateComponent(ArrayList<ComponentItem> components) {
        removeAllViews();
        componentListItemStyleAdaptor.items.clear();
        if (components == null) return;
        componentListItemStyleAdaptor.items.addAll(components);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (ComponentItem item : components) {
            String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.name;
            if (TextUtils.isEmpty(title)) continue;
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tv.setPadding(pad, pad, pad, pad);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (item.getWidget() == ComponentType.Type33) addSwitcher(item, pad);
        }
    }

    /**
     * The live-stream list's channel switcher (widget 999933): a row of its channels ("element"); a tap posts the
     * channel's ids on the bus keyed by the component's fragmentNavName, which the list that shows it observes.
     */
    private void addSwitcher(final ComponentItem item, int pad) {
        JSONArray channels = item.orginDataObject == null ? null : item.orginDataObject.optJSONArray("element");
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; channels != null && i < channels.length(); i++) {
            final JSONObject channel = channels.optJSONObject(i);
            if (channel == null) continue;
            TextView tv = new TextView(getContext());
            tv.setText(channel.optString("title"));
            tv.setTextColor(Color.rgb(0x1e, 0x6f, 0xd9));
            tv.setPadding(pad, 0, pad, pad);
            tv.setOnClickListener(v -> LiveEventBus.get(item.fragmentNavName, Cpt23SwitchData.class)
                    .post(new Cpt23SwitchData(channel.optString("id", "0"), channel.optString("show_default_news", "1"),
                            channel.optString("get_list_catalog_id", "0"))));
            row.addView(tv);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Closes the components' floating (small) players. */
    public void stopWindows() {
    }

    /** Returns the components' small players to their place in the list. */
    public void stopUpSmallVideoUi() {
    }

    public void dispose() {
        removeAllViews();
        mMultiVideoPlayer = null;
        mListView = null;
        rootView = null;
    }
}
