/*
 * Popup with one tappable label and icon for removing a recommended item. On tap it closes, checks
 * the network and the login, then tells the listener to drop the item from the list. It then sends
 * the dislike for that news id and user id on a new thread.
 */
package com.galvedex.news.ui.tab.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.NewsListBean;

public class RecommendWindow extends PopupWindow implements View.OnClickListener {

	private Context context;
	private NewsListBean newsBean;
	private OnRecommendRemoveListener listener;

	public RecommendWindow(Context context, NewsListBean newsBean,
			OnRecommendRemoveListener listener) {
		super(context);
		this.context = context;
		this.newsBean = newsBean;
		this.listener = listener;
		// init runs last because it reads context, which must already be assigned.
		init();
	}

	private void init() {
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setTextSize(14);
		text.setPadding(20, 16, 36, 16);
		text.setText("不感兴趣");
		text.setGravity(Gravity.CENTER);
		text.setOnClickListener(this);
		final Drawable drawable = context.getResources().getDrawable(
				R.drawable.ic_remove_recommend);
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
		// minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		text.setCompoundDrawables(drawable, null, null, null);
		text.setCompoundDrawablePadding(10);
		setContentView(text);
		// Focusable and outside-touchable with a background set, so a tap outside the popup closes
		// it.
		setOutsideTouchable(true);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.window_recommend));
		setAnimationStyle(R.style.FadeAnimation);
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so the popup closes on every path below.
		dismiss();

		if (!NetService.isConnected(context)) {
			Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		final LoginBean user = DaHeApplication.getInstance().getmLoginBean();
		// A missing user or user id only shows a login hint; the item stays in the list.
		if (user == null || user.getUserid() == null) {
			Toast.makeText(context, R.string.login_for_Recommend,
					Toast.LENGTH_SHORT).show();
		} else {
			// The item is removed locally before the server call starts, and whatever that call
			// returns does not affect it.
			if (listener != null) {
				listener.onDisliked(newsBean);
			}
			new Thread(new Runnable() {

				@Override
				public void run() {
					DaHeApplication.getInstance().getDaheManager()
							.dislikeNews(newsBean.getNewsid(), user.getUserid());
				}
			}).start();
		}
	}

	public interface OnRecommendRemoveListener {
		public void onDisliked(NewsListBean newsBean);
	}
}
