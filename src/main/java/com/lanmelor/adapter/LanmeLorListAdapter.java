/*
 * Shows a list of LanmeLorListItem rows in a RecyclerView, each inflated from one layout into a
 * LanmeLorVideoStyleHolder. The adapter itself is the click listener for every row. A tap finds
 * the row's adapter position through the parent RecyclerView. It sends a logged-out user to the
 * login flow, and otherwise opens the item.
 */
package com.lanmelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.lanmelor.model.listitem.LanmeLorListItem;
import com.lanmelor.utils.LanmeLorItemClick;

import java.util.List;

public class LanmeLorListAdapter extends BaseRecyclerAdapter<LanmeLorListItem> implements View.OnClickListener{

    public LanmeLorListAdapter(Context context) {
        super(context);
    }

    public LanmeLorListAdapter(List<LanmeLorListItem> items, Context context) {
        super(items, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(context).inflate(R.layout.adapter_zimeit_listitem, viewGroup, false);

        LanmeLorVideoStyleHolder holder = new LanmeLorVideoStyleHolder(v);
        // One shared listener serves all holders, so the row is found when the tap happens rather
        // than fixed at creation, and it stays correct after a holder is rebound.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((LanmeLorVideoStyleHolder)holder).setData(getItem(i));
    }

    @Override
    public void onClick(View v) {
        // This assumes the tapped view's direct parent is the RecyclerView. The position is
        // computed before the login check, but it is used only when the user is logged in.
        int i =((RecyclerView)v.getParent()).getChildAdapterPosition(v);
        if(!UserInfo.isLogin(v.getContext())){
            LoginUtils.invokeLogin(v.getContext());
            return;
        }
        LanmeLorItemClick.OpenLanmeLorItem(v.getContext(),getItem(i));
    }
}
