/*
 * A reusable title bar that inflates R.layout.title into itself and routes clicks on its back
 * icon, left text, right text and right icon through one onClick. The back icon finishes the host
 * Activity unless a back listener is set; the other three forward to an optional ClickCallBack and
 * do nothing without one. The setters switch which of the mutually exclusive left and right views
 * are visible, and getters expose the child views for further styling.
 */
package cn.priromex.tool;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;

/**
 * 标题栏
 * 
 */

public class TitleView extends RelativeLayout implements View.OnClickListener {

	private ImageView iv_back;
	private ImageView iv_right;
	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_title;
	private OnClickListener onBackClickListener;
	private ClickCallBack callBack;
	private Activity activity;

	/**
	 * Each constructor casts the context to Activity, so the view must be created with an Activity
	 * context or it throws ClassCastException; the cast comes after initView, so a failing cast
	 * happens once the layout is already inflated.
	 */
	public TitleView(Context context) {
		super(context);
		initView(context);
		activity = (Activity) context;
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		activity = (Activity) context;
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		activity = (Activity) context;
	}

	/**
	 * Inflates with attachToRoot true, so the layout's views become children of this
	 * RelativeLayout; tv_title gets no click listener and is never dispatched.
	 */
	public void initView(Context context) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.title,
				this, true);
		iv_back = (ImageView) inflate.findViewById(R.id.iv_back);
		iv_right = (ImageView) inflate.findViewById(R.id.iv_right);
		tv_left = (TextView) inflate.findViewById(R.id.tv_left);
		tv_right = (TextView) inflate.findViewById(R.id.tv_right);
		tv_title = (TextView) inflate.findViewById(R.id.tv_title);
		iv_back.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			// With no back listener set, the default is to close the host Activity; setting one
			// replaces that behaviour entirely.
			if (onBackClickListener == null) {
				activity.finish();
			} else {
				onBackClickListener.onClick(v);
			}
			break;
		case R.id.tv_left:
			// A null callback makes left-text, right-text and right-icon taps no-ops.
			if (callBack != null) {
				callBack.onLeftTextClick(v);
			}
			break;
		case R.id.tv_right:
			if (callBack != null) {
				callBack.onRightTextClick(v);
			}
			break;
		case R.id.iv_right:
			if (callBack != null) {
				callBack.onRightIvClick(v);
			}
			break;

		}
	}

	/**
	 * 响应 leftView或者rightView 点击事件接口回调
	 * 
	 */
	public interface ClickCallBack {
		/**
		 * 左边文本点击事件
		 * 
		 * @param v
		 */
		public void onLeftTextClick(View v);

		/**
		 * 右边图标点击事件
		 * 
		 * @param v
		 */
		public void onRightIvClick(View v);

		/**
		 * 右边文本点击事件
		 * 
		 * @param v
		 */
		public void onRightTextClick(View v);
	}

	public void setClickCallBack(ClickCallBack callBack) {
		this.callBack = callBack;
	}

	public void setOnBackClickListener(OnClickListener onBackClickListener) {
		this.onBackClickListener = onBackClickListener;
	}

	public ImageView getBackView() {
		return iv_back;
	}

	public ImageView getIv_right() {
		return iv_right;
	}

	public TextView getTv_title() {
		return tv_title;
	}

	public TextView getTv_left() {
		return tv_left;
	}

	public TextView getTv_right() {
		return tv_right;
	}

	public void setTv_left(String left) {
		// The left text takes the back icon's place, so after this call tapping the left side goes
		// to onLeftTextClick instead of the back handling.
		iv_back.setVisibility(View.GONE);// 左边返回隐藏
		tv_left.setVisibility(View.VISIBLE);
		tv_left.setText(left);
	}

	public void setTv_right(String right) {
		// Does not hide iv_right, so after setIv_right followed by setTv_right both right views
		// are visible.
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText(right);

	}

	public void setTv_title(String title) {

		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText(title);

	}

	public void setIv_right(int resId) {
		iv_right.setVisibility(View.VISIBLE);
		// The right icon replaces the right text; the two are shown one at a time only when this
		// setter is called last.
		tv_right.setVisibility(View.GONE);
		iv_right.setImageResource(resId);
	}
}
