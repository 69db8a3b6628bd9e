/*
 * Builds a dialog in code: a vertical layout with a message text, an OK button and a Cancel
 * button. Each button dismisses the dialog first and then calls the matching method of the
 * optional callback with 0 and the constructing context. setShowMsg can change the text at any
 * time.
 */
package com.galvedex.news.core.push;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvedex.news.tool.MyDialogInterface;

/** Shows a push message that opens no page, with buttons that tell the caller's interface. */
public class PushDialog extends Dialog {
	private final TextView message;

	public PushDialog(final Context context, final MyDialogInterface callback) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		message = new TextView(context);
		layout.addView(message);
		Button sure = new Button(context);
		sure.setText(android.R.string.ok);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// A null callback just closes the dialog, and the same holds for Cancel.
				if (callback != null) callback.onSureButtonClick(0, context);
			}
		});
		Button cancel = new Button(context);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (callback != null) callback.onCancelButtonClick(0, context);
			}
		});
		layout.addView(sure);
		layout.addView(cancel);
		setContentView(layout);
	}

	public void setShowMsg(String msg) {
		message.setText(msg);
	}
}
