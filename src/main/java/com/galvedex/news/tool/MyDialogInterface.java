/*
 * Callback pair for a dialog's confirm and cancel buttons; each gets a position and a Context.
 */
package com.galvedex.news.tool;

import android.content.Context;

public interface MyDialogInterface {
	public void onSureButtonClick(int position, Context context);
	public void onCancelButtonClick(int position, Context context);
}
