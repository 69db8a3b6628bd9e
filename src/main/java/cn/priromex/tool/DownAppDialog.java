/*
 * Builds a themed dialog from the dialog_update layout: a Builder collects text and listeners
 * through chained setters, and create inflates the layout, fills the description, wires the two
 * buttons and sets the cancel row's visibility. Each click listener receives the dialog itself so
 * it can dismiss it.
 */
package cn.priromex.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;

public class DownAppDialog extends Dialog {

	public DownAppDialog(Context context) {
		super(context);
	}

	public DownAppDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 
	 * @ClassName: PositiveClickListener
	 * @Description: 确定点击事件
	 * 
	 */
	public interface PositiveClickListener {
		/** 处理确定点击事件 */
		void positiveClick(View v, Dialog dialog);
	}

	/**
	 * 
	 * @ClassName: NegativeClickListener
	 * @Description: 取消点击事件
	 * 
	 */
	public interface NegativeClickListener {
		/** 处理取消点击事件 */
		void negativeClick(View v, Dialog dialog);
	}

	/**
	 * 
	 * @ClassName: NegativeGoneListener
	 * @Description: 是否取消Dialog的取消按钮
	 *
	 */
	public interface NegativeGoneListener {
		/** 是否取消 */
		boolean negativeGone();
	}

	/**
	 * Holds the values set by the chained setters until create reads them; create can be called
	 * more than once, each call making a new dialog from the same fields.
	 */
	public static class Builder {
		private Context context;
		private String message;
		private String title;
		private String describe;
		private View contentView;
		private PositiveClickListener positiveClickListener;
		private NegativeClickListener negativeClickListener;
		private NegativeGoneListener negativeGoneListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * message is a string resource id, resolved against the builder's context at the moment of
		 * the call.
		 */
		public Builder setMessage(int message) {
			// getText returns a CharSequence, which is converted to a plain String here.
			this.message = context.getText(message).toString();
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setDescribe(String describe) {
			this.describe = describe;
			return this;
		}

		/**
		 * Set the Dialog main content view
		 * 
		 * @param v
		 * @return
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button listener
		 * 
		 * @param positiveClickListener
		 * @return
		 */
		public Builder setPositive(PositiveClickListener positiveClickListener) {
			this.positiveClickListener = positiveClickListener;
			return this;
		}

		/**
		 * Set the negative button listener
		 * 
		 * @param negativeClickListener
		 * @return
		 */
		public Builder setNegative(NegativeClickListener negativeClickListener) {
			this.negativeClickListener = negativeClickListener;
			return this;
		}

		public Builder setNegativeGoneListener(NegativeGoneListener negativeGoneListener) {
			this.negativeGoneListener = negativeGoneListener;
			return this;
		}

		public DownAppDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The dialogUpdate style is applied to every dialog made by create.
			final DownAppDialog dialog = new DownAppDialog(context, R.style.dialogUpdate);
			View layout = inflater.inflate(R.layout.dialog_update, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.tvDescribe)).setText(describe);
			// A button whose listener is null gets no click handler, so tapping it does nothing;
			// describe is set even when null, which a TextView shows as empty text.
			if (positiveClickListener != null) {
				layout.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						positiveClickListener.positiveClick(v, dialog);
					}
				});
			}
			if (negativeClickListener != null) {
				layout.findViewById(R.id.tvNegtive).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						negativeClickListener.negativeClick(v, dialog);
					}
				});
			}
			// Without a NegativeGoneListener the cancel row keeps the visibility declared in the
			// layout; with one, its answer is read once at create time, not on each show.
			if (negativeGoneListener != null) {
				if (negativeGoneListener.negativeGone()) {
					layout.findViewById(R.id.rlNegtive).setVisibility(View.GONE);
				} else {
					layout.findViewById(R.id.rlNegtive).setVisibility(View.VISIBLE);
				}
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
