/*
 * Lists hot search articles in a RecyclerView, each row showing a 1-based rank number and the
 * title rendered from an HTML span. Row taps go to the adapter's itemClickListener with the row
 * position.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.priromex.R;

import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.model.SearchHotArticleItem;

public class HotArticleSearchAdaptor extends BaseRecyclerAdapter<SearchHotArticleItem> {

	public HotArticleSearchAdaptor(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false);
		return new Holder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		Holder mHolder = (Holder) holder;
		mHolder.setData(getItem(position),position);
		// The position is captured when the row is bound, and the listener is checked on each tap,
		// so taps before one is set do nothing.
		mHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(itemClickListener!=null){
					itemClickListener.onItemClick(position,false,HotArticleSearchAdaptor.this);
				}
			}
		});
	}


	class Holder extends RecyclerView.ViewHolder{
		TextView tv_title;
		TextView top_number;

		public Holder(View view) {
			super(view);
			tv_title = Utility.findViewById(view, R.id.tv_title);
			top_number = view.findViewById(R.id.top_number);
		}

		public void setData(SearchHotArticleItem item,int position)
		{
			// The first three ranks get their own orange-to-yellow colours and every later rank
			// grey; position 0 shows "1".
			if (position==0){
				top_number.setTextColor(Color.parseColor("#FE6300"));
			}else if (position==1){
				top_number.setTextColor(Color.parseColor("#FF9100"));
			}else if (position==2){
				top_number.setTextColor(Color.parseColor("#FFBF00"));
			}else {
				top_number.setTextColor(Color.parseColor("#999999"));
			}
			top_number.setText(""+(position+1));
		    // The title is wrapped in a span carrying a dark grey colour and a pixel font size
		    // from Util.dip2px(16f), then parsed by Html.fromHtml.
		    String htmlString = "<span style=\"color:#222222;font-size:"+ Util.dip2px(16f)+"px" + "\">" + item.title + "</span>";
		    tv_title.setText(Html.fromHtml(htmlString));
		}
	}

}
