/*
 * A dialog with two radio buttons for male and female, built by its Builder. The starting choice
 * comes from setMale. Choosing the other one sends the localised word to the listener and closes
 * the dialog.
 */
package com.galvedex.news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.priromex.R;

/** Picks male or female; the listener gets the chosen word. */
public class SexCustomDialog extends Dialog {
	public interface onSexSelectListener {
		void updateView(String text);
	}

	public SexCustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		/**
		 * False by default, so female starts checked unless setMale(true) is called.
		 */
		private boolean male;
		private onSexSelectListener listener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMale(boolean male) {
			this.male = male;
			return this;
		}

		public Builder setUpdateListener(onSexSelectListener listener) {
			this.listener = listener;
			return this;
		}

		public SexCustomDialog create() {
			final SexCustomDialog dialog = new SexCustomDialog(context);
			RadioGroup group = new RadioGroup(context);
			final RadioButton maleButton = new RadioButton(context);
			maleButton.setText(R.string.male);
			// Ids 1 and 2 tie each button to the word sent back in onCheckedChanged.
			maleButton.setId(1);
			final RadioButton femaleButton = new RadioButton(context);
			femaleButton.setText(R.string.female);
			femaleButton.setId(2);
			group.addView(maleButton);
			group.addView(femaleButton);
			// Checked before the listener is attached, so the starting choice neither reports nor
			// dismisses.
			group.check(male ? 1 : 2);
			// Fires only on a change, so tapping the already checked button does nothing; e.g.
			// with male checked, tapping female sends R.string.female's text.
			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup g, int checkedId) {
					if (listener != null)
						listener.updateView(context.getString(checkedId == 1 ? R.string.male : R.string.female));
					dialog.dismiss();
				}
			});
			dialog.setContentView(group);
			return dialog;
		}
	}
}
