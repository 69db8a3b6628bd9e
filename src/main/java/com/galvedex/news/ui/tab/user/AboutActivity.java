/*
 * Shows an about page with a title and body text. The text comes from the server when a network
 * connection exists, and otherwise from bundled string resources. onCreate wires up the title bar
 * and views, then either starts AboutTask or fills in the local text directly. AboutTask fetches
 * the content off the main thread and fills the same views in onPostExecute, falling back to the
 * local strings when the fetch returns null.
 */
package com.galvedex.news.ui.tab.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.AboutOrGuideBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private static final String tag = "AboutActivity";

	private LinearLayout container;
	private TextView title;
	private TextView content;

	private TitleBarContainer mTitleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.about);
			mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), R.string.about);
			mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back, false);
			mTitleBar.setLeftOnClickListener(this);

			container = (LinearLayout) findViewById(R.id.container);
			title = (TextView) findViewById(R.id.about_title);
			content = (TextView) findViewById(R.id.about_content);

			// Either this offline branch or AboutTask's onPostExecute removes the container's
			// first child, so it is removed once per page creation.
			if (NetService.isConnected(this)) {
				new AboutTask().execute();
			} else {
				container.removeViewAt(0);
				title.setText(R.string.about_title);
				content.setText(R.string.about_info);
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Runs getAbout on a background thread, then updates the outer activity's views on the main
	 * thread, so those views must be assigned before execute is called.
	 */
	private class AboutTask extends AsyncTask<Void, Integer, AboutOrGuideBean> {

		@Override
		protected AboutOrGuideBean doInBackground(Void... params) {
			return DaHeApplication.getInstance().getDaheManager().getAbout();
		}

		@Override
		protected void onPostExecute(AboutOrGuideBean result) {
			try {
				super.onPostExecute(result);
				container.removeViewAt(0);
				if (result != null) {
					title.setText(result.getAboutorguidetitle());
					// The fetched text is parsed as HTML, so its markup is rendered rather than
					// shown literally.
					content.setText(Html.fromHtml(result.getAboutorguidetext()));
				} else {
					title.setText(R.string.about_title);
					content.setText(R.string.about_info);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// ActivityUtils.goBack runs after the inherited back handling, both for the system back
		// key and for the title bar's left button.
		ActivityUtils.goBack(this);
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.title_icon_left_layout:
				onBackPressed();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

}
