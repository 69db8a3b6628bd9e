/*
 * Shows a small popup with a horizontal row of three icon buttons for a single comment. A tap
 * first closes the popup and then acts on the icon's view id. Copy puts the comment text on the
 * system clipboard. Reply checks the network and, when connected, hands the current login and the
 * comment to the registered listener. Any exception while handling a tap is logged rather than
 * thrown.
 */
package com.galvedex.news.ui.tab.news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.Log;

public class CommentMenuWindow extends PopupWindow implements View.OnClickListener {

	private static final String tag = "CommentMenuWindow";

	/**
	 * Callback for the reply icon; it receives the login read from the application at tap time and
	 * the comment this popup was built for.
	 */
	public static interface OnCommentMenuSelectListener {
		public void onReplySelect(LoginBean mUser, DiscussBean mBean);
	}

	/**
	 * These are set as the icons' view ids in init and matched by the switch in onClick.
	 */
	private static final int ID_COPY = 1001;
	private static final int ID_REPLY = 1002;
	private static final int ID_USER = 1003;

	private Context context;
	private OnCommentMenuSelectListener mOnCommentMenuSelectListener;
	private DiscussBean discussBean;

	/**
	 * Optional; with no listener set, the reply icon only runs the network check and closes the
	 * popup.
	 */
	public void setOnCommentMenuSelectListener(OnCommentMenuSelectListener listener) {
		mOnCommentMenuSelectListener = listener;
	}

	/**
	 * The comment is fixed at construction, so each popup serves exactly one comment and a new one
	 * is built per row click.
	 */
	public CommentMenuWindow(Context context, DiscussBean discussBean) {
		super(context);
		this.context = context;
		this.discussBean = discussBean;
		init();
	}

	private void init() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setPadding(20, 16, 36, 16);
		// The 48 by 48 size and the margins and padding above are raw pixel values, not
		// density-scaled units.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(48, 48);
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.leftMargin = 20;
		lp.rightMargin = 20;

		ImageView image01 = new ImageView(context);
		image01.setImageResource(R.drawable.comment_menu_copy);
		image01.setId(ID_COPY);
		image01.setOnClickListener(this);
		ImageView image02 = new ImageView(context);
		image02.setImageResource(R.drawable.comment_menu_reply);
		image02.setId(ID_REPLY);
		image02.setOnClickListener(this);
		ImageView image03 = new ImageView(context);
		image03.setImageResource(R.drawable.comment_menu_user);
		image03.setId(ID_USER);
		image03.setOnClickListener(this);

		layout.addView(image01, lp);
		layout.addView(image02, lp);
		layout.addView(image03, lp);
		setContentView(layout);
		// Being focusable and outside-touchable with a background drawable set lets a touch
		// outside the popup close it.
		setOutsideTouchable(true);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.window_recommend));
		setAnimationStyle(R.style.FadeAnimation);
	}

	@Override
	public void onClick(View v) {
		try {
			// Dismissing before the switch closes the popup even if the chosen action then throws.
			dismiss();
			switch (v.getId()) {
			case ID_COPY:
				String copyString = discussBean.getComment();
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text", copyString);
				clipboard.setPrimaryClip(clip);
				break;
			case ID_REPLY:
				// When offline, a toast is shown and the listener is not called.
				if (!NetService.isConnected(context)){
					Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
					break;
				}
				LoginBean mUser = DaHeApplication.getInstance().getmLoginBean();
				if (mOnCommentMenuSelectListener != null) {
					mOnCommentMenuSelectListener.onReplySelect(mUser, discussBean);
				}
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
}
