/*
 * Binds Media entries to rows that show a logo, a nickname, a fan count and an add button whose
 * selected state marks the entry as followed. When a user is logged in, the state comes from the
 * entry's followStatus. Otherwise it comes from comma-separated id lists held by MainApplication,
 * and the result is written back into the Media. The add button carries its Media in its tag and
 * uses the one click listener the caller passes in, so that listener can tell which entry was
 * tapped.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;

import java.util.Arrays;
import java.util.List;

public class MediaAdapter2 extends NewDhbBaseAdapter<Media> {

	private LayoutInflater inflater;
	private Context mContext;
	private View.OnClickListener onClickListener;
	private boolean fromSubscribe;

	/**
	 * Leaves onClickListener null and fromSubscribe false, so the add button has no handler and
	 * the count uses the followed wording.
	 */
	public MediaAdapter2(Context context) {
		super(null);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public MediaAdapter2(Context context, View.OnClickListener onClickListener, boolean fromSubscribe) {
		super(null);
		this.mContext = context;
		this.onClickListener = onClickListener;
		inflater = LayoutInflater.from(context);
		this.fromSubscribe = fromSubscribe;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		Media media = mData.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_subscribe_add, null);
			viewHolder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.imageView_logo);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
			viewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);
			viewHolder.tvFansCount = (TextView) convertView.findViewById(R.id.textView_fans_count);
			convertView.setTag(viewHolder);
		}
		((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.tvName.setText(media.getNickname());

		//根据媒体状态显示相应图标
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			// Status 1 or 3 counts as followed; any other value, such as 0 or 2, leaves the button
			// unselected.
			if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3) {
				viewHolder.ivAdd.setSelected(true);
			} else {
				viewHolder.ivAdd.setSelected(false);
			}
		} else {
			// Each list is split on commas and matched by whole element, so with ids "12,34" user
			// id "34" matches but "3" does not. Writing followStatus here keeps the Media in step
			// with the button, which the click listener reads through the tag.
			if (Arrays.asList(MainApplication.getInstance().getSubscribedMediaIds().split(",")).contains(media.getUserId())
					|| Arrays.asList(MainApplication.getInstance().getGovIds().split(",")).contains(media.getUserId())) {
				media.setFollowStatus(1);
				viewHolder.ivAdd.setSelected(true);
			} else {
				media.setFollowStatus(0);
				viewHolder.ivAdd.setSelected(false);
			}
		}
		viewHolder.ivAdd.setTag(media);
		viewHolder.ivAdd.setOnClickListener(onClickListener);

		// fromSubscribe only picks the wording after the number; for example, 12 fans gives
		// "12人已订阅" or "12人已关注".
		if (fromSubscribe) {
			viewHolder.tvFansCount.setText(String.valueOf(media.getFansTotal()) + "人已订阅");
		} else {
			viewHolder.tvFansCount.setText(String.valueOf(media.getFansTotal()) + "人已关注");
		}
		if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
			BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", viewHolder.ivLogo);
		else
			viewHolder.ivLogo.setImageDrawable(null);
		return convertView;
	}

	public void clear() {
		mData.clear();
	}

	public void add(List<Media> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	public void add(Media media) {
		mData.add(0, media);
		notifyDataSetChanged();
	}

	class ViewHolder {
		private TextView tvName;
		private RoundedImageView ivLogo;
		private ImageView ivAdd;
		private TextView tvFansCount;
	}
}
