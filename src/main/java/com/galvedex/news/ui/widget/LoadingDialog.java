/*
 * A dialog holding a spinner and a message side by side in a horizontal layout. Touches outside do
 * not close it, and the message can be changed while it shows.
 */
package com.galvedex.news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with a message, shown while a request runs. */
public class LoadingDialog extends Dialog {
	private final TextView message;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(40, 30, 40, 30);
		layout.addView(new ProgressBar(context));
		message = new TextView(context);
		layout.addView(message);
		setContentView(layout);
		// Only outside taps are blocked; back still cancels unless the caller turns cancelable
		// off.
		setCanceledOnTouchOutside(false);
	}

	public void setShowMsg(String msg) {
		message.setText(msg);
	}
}
