/*
 * Binds a list of Media entries to rows that show a round logo and a nickname, and opens the
 * entry's personal page when the logo is tapped. getView reuses rows through a ViewHolder kept in
 * the view's tag, reads the entry from mData at the given position, and binds it. clear and the
 * two add methods change mData.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;

import java.util.List;

public class MediaAdapter1 extends NewDhbBaseAdapter<Media> {

	private LayoutInflater inflater;
	private Context mContext;

	public MediaAdapter1(Context context) {
		super(null);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		final Media media = mData.get(position);
		if (convertView == null) {
			// A new row is inflated only when none is recycled, and its holder is stored in the
			// tag so later binds skip findViewById.
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_media, null);
			viewHolder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.imageView_logo);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
			convertView.setTag(viewHolder);
		}
		((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// The holder is read back from the tag on both paths, so new and recycled rows are bound
		// by the same code.
		viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.tvName.setText(media.getNickname());
		// A null or empty icon skips loading. The logo is then cleared so a recycled row does not
		// keep the image it showed before.
		if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
			BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/200", viewHolder.ivLogo);
		else
			viewHolder.ivLogo.setImageDrawable(null);
		// A new listener that captures this position's media is set on every bind, so a recycled
		// logo never opens the page of the entry it showed before.
		viewHolder.ivLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goPersonalPage(media.getUserId(), media.getmType(), mContext);
			}
		});

		return convertView;
	}

	/**
	 * Empties mData without notifying, so the rows refresh only when a later call notifies.
	 */
	public void clear() {
		mData.clear();
	}

	public void add(List<Media> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	/**
	 * Inserts at index 0, so a single entry shows at the top; the list overload appends at the
	 * end.
	 */
	public void add(Media media) {
		mData.add(0, media);
		notifyDataSetChanged();
	}

	class ViewHolder {
		private TextView tvName;
		private RoundedImageView ivLogo;
	}
}
