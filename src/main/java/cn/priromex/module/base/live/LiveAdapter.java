/*
 * Fills list rows for Live items from mData with the author, title, a status icon and the first
 * picture. Each row's views are found once and kept in a ViewHolder tag. Because rows are reused,
 * each bound image is either set or cleared on every call. The picture is loaded through a day or
 * night helper chosen by the application's theme setting. clear and both add methods change mData
 * and then refresh the list.
 */
package cn.priromex.module.base.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;

import java.util.List;

public class LiveAdapter extends NewDhbBaseAdapter<Live> {

	private Context mContext;
	private LayoutInflater inflater;

	public LiveAdapter(Context context) {
		super(null);
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflation and view lookup happen only for a new row; recycled rows take their holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_live, null);
			viewHolder = new ViewHolder();

			viewHolder.tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
			viewHolder.ivStatus = (ImageView) convertView.findViewById(R.id.imageView_status);
			viewHolder.imageViewLiveIcon = (ImageView) convertView.findViewById(R.id.imageView_pic);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Live live = mData.get(position);

		if (live != null) {
			viewHolder.tvMediaName.setText(live.getAuthor());
			viewHolder.tvTitle.setText(live.getTitle());
			// Status 1, 2 and 3 pick the waiting, playing and over icons; any other value clears
			// the icon so a recycled row shows none.
			if (live.getStatus() == 1) {
				viewHolder.ivStatus.setImageResource(R.mipmap.icon_live_waiting);
			} else if (live.getStatus() == 2) {
				viewHolder.ivStatus.setImageResource(R.mipmap.icon_live_playing);
			} else if (live.getStatus() == 3) {
				viewHolder.ivStatus.setImageResource(R.mipmap.icon_live_over);
			} else {
				viewHolder.ivStatus.setImageDrawable(null);
			}

			// Icons holds comma-separated addresses. Only the first is shown, with a fixed query
			// suffix added, so "a.jpg,b.jpg" loads "a.jpg?imageView2/0/w/200".
			if (live.getIcons() != null && !live.getIcons().equals("")) {
				if (MainApplication.getInstance().getNightTheme()) {
					BaseTools.picassoNightShowImg(live.getIcons().split(",")[0] + "?imageView2/0/w/200", viewHolder.imageViewLiveIcon);
				} else {
					BaseTools.picassoDayShowImg(live.getIcons().split(",")[0] + "?imageView2/0/w/200", viewHolder.imageViewLiveIcon);
				}
			} else {
				// Clearing keeps a recycled row from showing the previous item's picture.
				viewHolder.imageViewLiveIcon.setImageDrawable(null);
			}
		}

		return convertView;
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	public void add(List<Live> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	public void add(Live media) {
		// Inserts at index 0, so a single added Live appears at the top.
		mData.add(0, media);
		notifyDataSetChanged();
	}

	class ViewHolder {
		private TextView tvMediaName;
		private TextView tvTitle;
		private ImageView ivStatus;
		private ImageView imageViewLiveIcon;
	}
}
