/*
 * A dialog built by its Builder, which keeps each setter's value and only assembles views in
 * create(). create() stacks an optional title, message and caller view vertically above a row of
 * up to two buttons. A button is added only if it has text, and its click goes to its listener or,
 * without one, dismisses the dialog.
 */
package com.galvedex.news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app's alert: a title, a message or a view of the caller's, and up to two buttons. */
public class CustomDialog extends Dialog {
	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private String title, message, positiveText, negativeText;
		/**
		 * -1 means the message keeps the TextView's default gravity.
		 */
		private int messageGravity = -1;
		private boolean cancelable = true, noImageStyle;
		private View contentView;
		private DialogInterface.OnClickListener positive, negative;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) { this.title = title; return this; }
		public Builder setMessage(String message) { this.message = message; return this; }
		public Builder setMessageGravity(int gravity) { this.messageGravity = gravity; return this; }
		public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
		public Builder setContentView(View view) { this.contentView = view; return this; }
		/** The no-image offer: the message stands out in red. */
		public Builder setNoImageStyle(boolean noImageStyle) { this.noImageStyle = noImageStyle; return this; }

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener l) {
			positiveText = text;
			positive = l;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener l) {
			negativeText = text;
			negative = l;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			// Must come before setContentView, which the window requires for feature requests.
			dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			// Padding values are pixels, not dp.
			layout.setPadding(30, 30, 30, 30);
			if (title != null) {
				TextView t = new TextView(context);
				t.setText(title);
				t.setTextSize(18);
				layout.addView(t);
			}
			if (message != null) {
				TextView m = new TextView(context);
				m.setText(message);
				if (messageGravity != -1) m.setGravity(messageGravity);
				// The no-image style only colours the message; it has no effect without one.
				if (noImageStyle) m.setTextColor(0xFFC8281E);
				layout.addView(m);
			}
			if (contentView != null) layout.addView(contentView);
			LinearLayout buttons = new LinearLayout(context);
			// Negative is added first, so it sits left of positive.
			addButton(dialog, buttons, negativeText, negative, DialogInterface.BUTTON_NEGATIVE);
			addButton(dialog, buttons, positiveText, positive, DialogInterface.BUTTON_POSITIVE);
			layout.addView(buttons);
			dialog.setContentView(layout);
			dialog.setCancelable(cancelable);
			return dialog;
		}

		private void addButton(final Dialog dialog, LinearLayout buttons, String text,
				final DialogInterface.OnClickListener l, final int which) {
			// A button without text is left out; with both missing the row is empty.
			if (text == null) return;
			Button b = new Button(context);
			b.setText(text);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a listener the dialog stays open unless the listener dismisses it.
					if (l != null) l.onClick(dialog, which);
					else dialog.dismiss();
				}
			});
			// Width 0 with weight 1 gives each button an equal share of the row.
			buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
