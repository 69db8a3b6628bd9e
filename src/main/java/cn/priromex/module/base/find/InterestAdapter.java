/*
 * Fills list rows for Interest items from the adapter's mData list, each row with a name, an add
 * icon and a follower-count line. getView decides whether the add icon is selected. For a
 * logged-in user it reads each Interest's status; otherwise it checks the application's locally
 * kept interest ids and writes the result back into the Interest. The icon carries its Interest as
 * a tag and shares one click listener, so the listener can tell which row was tapped. clear and
 * the two add methods change mData, and only the add methods refresh the list.
 */
package cn.priromex.module.base.find;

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

import java.util.List;

public class InterestAdapter extends NewDhbBaseAdapter<Interest> {

	private Context mContext;
	private LayoutInflater inflater;
	private View.OnClickListener onClickListener;
	private boolean fromSubscribe;// 立即订阅界面推荐订阅的来源mediaFragment特殊处理

	/**
	 * Leaves onClickListener null and fromSubscribe false, so add icons get no click listener and
	 * the count line uses the followed wording.
	 */
	public InterestAdapter(Context context) {
		super(null);
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public InterestAdapter(Context context, View.OnClickListener onClickListener,boolean fromSubscribe) {
		super(null);
		mContext = context;
		this.onClickListener = onClickListener;
		inflater = LayoutInflater.from(context);
		this.fromSubscribe = fromSubscribe;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Interest interest = mData.get(position);

		ViewHolder viewHolder = null;
		// Only a freshly inflated row gets a new holder. A recycled row already has one in its
		// tag, and the getTag call below reads the holder in both cases.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_interest_add, null);
			viewHolder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.imageView_logo);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
			viewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);
			viewHolder.tvFansCount = (TextView) convertView.findViewById(R.id.textView_fans_count);
			convertView.setTag(viewHolder);
		}
		((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.tvName.setText(interest.getName());

		// 兴趣item的加号处理
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			// A status of 1 means subscribed; any other value leaves the icon unselected.
			if (interest.getInterestStatus() == 1) {
				viewHolder.ivAdd.setSelected(true);
			} else {
				viewHolder.ivAdd.setSelected(false);
			}
		} else {
			// Ids are kept as strings, so interestId 7 is looked up as "7". The status written
			// below keeps the model in step with the local selection while logged out.
			if (MainApplication.getInstance().getInterestIds().contains("" + interest.getInterestId())) {
				interest.setInterestStatus(1); // 设置兴趣的订阅状态
				viewHolder.ivAdd.setSelected(true);
			} else {
				interest.setInterestStatus(0);
				viewHolder.ivAdd.setSelected(false);
			}
		}
		// The click listener reads this tag to find which Interest's icon was tapped.
		viewHolder.ivAdd.setTag(interest);
		viewHolder.ivAdd.setOnClickListener(onClickListener);

		if(fromSubscribe){
			// The count is always written as zero; only the wording after it depends on
			// fromSubscribe.
			viewHolder.tvFansCount.setText(String.valueOf(0) + "人已订阅");
		} else {
			viewHolder.tvFansCount.setText(String.valueOf(0) + "人已关注");
		}
		return convertView;
	}

	/**
	 * Does not call notifyDataSetChanged, so the list redraws only after a later add or an
	 * explicit notify.
	 */
	public void clear() {
		mData.clear();
	}

	public void add(List<Interest> interestData) {
		mData.addAll(interestData);
		notifyDataSetChanged();
	}

	public void add(Interest interest) {
		// Inserts at index 0, so a single added Interest shows at the top, while the list form
		// appends at the end.
		mData.add(0, interest);
		notifyDataSetChanged();
	}

	class ViewHolder {
		private RoundedImageView ivLogo;
		private TextView tvName;
		private TextView tvFansCount;
		private ImageView ivAdd;
	}
}
