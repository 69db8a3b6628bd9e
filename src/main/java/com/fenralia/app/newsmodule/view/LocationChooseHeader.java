package com.fenralia.app.newsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.model.news.CatalogItem;

/**
 * The head row of a local (LBS) channel: the chosen city's name; a tap opens the city list,
 * which answers to the list fragment marked with tag.
 */
public class LocationChooseHeader extends LinearLayout implements View.OnClickListener {
    public CatalogItem catalogItem;
    /** The mark of the list fragment the choice goes back to. */
    public String tag;
    private final TextView cityName;

    public LocationChooseHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        cityName = new TextView(context);
        cityName.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        cityName.setPadding(30, 0, 30, 0);
        addView(cityName);
        setOnClickListener(this);
    }

    public void setVisiableHeight(int height) {
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        if (catalogItem != null && catalogItem.getLbsItem() != null)
            cityName.setText(catalogItem.getLbsItem().getName());
    }

    @Override
    public void onClick(View v) {
        if (catalogItem == null || catalogItem.getLbsItemList() == null || catalogItem.getLbsItemList().isEmpty()) return;
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.fenralia.app.newsmodule.activity.LBSCityListChooseActivity");
        intent.putExtra("data", catalogItem);
        intent.putExtra("id", tag);
        if (getContext() instanceof Activity) ((Activity) getContext()).startActivityForResult(intent, 0x11);
        else getContext().startActivity(intent);
    }
}
