/*
 * Dialog for arranging news categories into a selected area and an unselected area, each laid out
 * across four columns. Tapping a selected category picks it and closes the dialog; tapping an
 * unselected one moves it into the selected list, and long-pressing a selected one moves it back.
 * Each move edits the application-wide lists, rebuilds both areas, writes the item to the database
 * on its own thread, and records the category id in addedCategoryID or removedCategoryID. When the
 * dialog closes, onDismiss reports the picked id and whether the net set changed, then clears both
 * records.
 */
package com.galvedex.news.ui.tab.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.database.DBManager;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.tool.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryWindow implements DialogInterface.OnDismissListener, View.OnClickListener {
	private static final String tag = CategoryWindow.class.getSimpleName();

	private Activity activity;
	private Dialog dialog;
	private LinearLayout mainContainer;
	/**
	 * lp spaces each category item and lp_container each area; the margins are raw pixels.
	 */
	private LinearLayout.LayoutParams lp, lp_container;
	private View selectArea, unSelectArea;
	private LayoutInflater inflater;
	/**
	 * May be null, in which case closing reports nothing.
	 */
	private OnSelectListener selectListener;

	private int selectCategoryId = -404;// 选择的CategoryId;-404时表示未选择
	/**
	 * Both lists hold item.tag strings without duplicates and are cleared in onDismiss after the
	 * listener runs.
	 */
	private List<String> addedCategoryID = new ArrayList<String>();// 添加后增长的集合
	private List<String> removedCategoryID = new ArrayList<String>();// 删除后压缩的集合

	public CategoryWindow(Activity activity, OnSelectListener selectListener) {
		this.activity = activity;
		this.selectListener = selectListener;
		inflater = activity.getLayoutInflater();
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = 12;
		lp.bottomMargin = 12;
		lp_container = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp_container.topMargin = 10;
		lp_container.bottomMargin = 10;
		initDialog();
	}

	private void initDialog() {
		try {
			View view = activity.getLayoutInflater().inflate(R.layout.category_window, null);
			mainContainer = (LinearLayout) view.findViewById(R.id.window_main_container);

			// The selected area gets its count in the title, a footer hint and this as title
			// listener, so tapping its title closes the dialog; the unselected area has no footer
			// (-1) and no title action.
			selectArea = addArea(activity.getString(R.string.category_window_title1, DaHeApplication.getInstance()
					.getSelectCategories().size()), R.string.category_window_delete_msg, DaHeApplication.getInstance()
					.getSelectCategories(), this);
			unSelectArea = addArea(activity.getString(R.string.category_window_title2), -1, DaHeApplication
					.getInstance().getUnSelectCategories(), null);

			// Indexes 0 and 1 keep the selected area above the unselected one.
			mainContainer.addView(selectArea, 0, lp_container);
			mainContainer.addView(unSelectArea, 1, lp_container);
			dialog = new Dialog(activity, R.style.DaHeDialog);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			// Fully transparent window background.
			window.setBackgroundDrawable(new ColorDrawable(0x00000000));
			window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnDismissListener(this);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Clears any earlier pick, so a dismissal without an item tap reports -404.
	 */
	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			selectCategoryId = -404;
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (selectListener != null) {
			selectListener.onCategorySelect(selectCategoryId, checkChanged());
		}
		addedCategoryID.clear();
		removedCategoryID.clear();
	}
	
	/**
	 * Tests for a net change. Matching removes entries from removedCategoryID, and onDismiss
	 * clears that list right after. Examples: added [3] and removed [3] cancel out and give false;
	 * added [3,5] with removed [3] leaves 5 unmatched and gives true; added [3] with removed [3,7]
	 * leaves 7 and gives true.
	 */
	private boolean checkChanged() {
		if(addedCategoryID.isEmpty() && removedCategoryID.isEmpty()) {// 添加和删除都为空时 没有改变
			return false;
		}
		
		if(addedCategoryID.isEmpty() ^ removedCategoryID.isEmpty()) {// 添加和删除的其中一个为空时 有改变
			return true;
		}
		// 先添加又删除的类别相互抵消
		Iterator<String> iterator = addedCategoryID.iterator();
		while(iterator.hasNext()) {
			String addItem = iterator.next();
			if(!removedCategoryID.remove(addItem)) {
				return true;
			}
		}
		return !removedCategoryID.isEmpty();
	}

	/**
	 * Builds one area and fills its columns through resetViews.
	 */
	public View addArea(String title, int footerId, List<CategoryBean> list, View.OnClickListener listener) {
		View view = inflater.inflate(R.layout.category_window_item, null);
		TextView titleView = (TextView) view.findViewById(R.id.window_title);
		titleView.setText(title);
		if (listener != null) {
			titleView.setOnClickListener(listener);
			Drawable drawable =activity.getResources().getDrawable(R.drawable.window_arrow_up);
			// setCompoundDrawables draws nothing without bounds, hence the explicit size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			titleView.setCompoundDrawables(null, null, drawable, null);
		}
		// -1 means no footer text.
		if (footerId != -1)
			((TextView) view.findViewById(R.id.window_footer)).setText(footerId);
		resetViews(view, list);
		return view;
	}
	
	/**
	 * Starts one short-lived thread per change; a failed write is only logged, and the in-memory
	 * lists keep the move.
	 */
	public void updateItemToDB(final CategoryBean item) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DBManager.updateSingelLabelType(item, "news", 100);
				} catch (Exception e) {
					Log.e(tag, e.getMessage(), e);
				}
			}
		}).start();
	}

	/**
	 * Rebuilds an area's item views from list on the UI thread; runOnUiThread runs the work at
	 * once when already on that thread.
	 */
	private void resetViews(final View view, final List<CategoryBean> list) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only the selected area's title carries a count, so only it is refreshed.
					if (view == selectArea)
						((TextView) view.findViewById(R.id.window_title)).setText(activity.getString(
								R.string.category_window_title1, list.size()));
					LinearLayout column1 = (LinearLayout) view.findViewById(R.id.column_01);
					column1.setTag("column1");
					LinearLayout column2 = (LinearLayout) view.findViewById(R.id.column_02);
					column2.setTag("column2");
					LinearLayout column3 = (LinearLayout) view.findViewById(R.id.column_03);
					column3.setTag("column3");
					LinearLayout column4 = (LinearLayout) view.findViewById(R.id.column_04);
					column4.setTag("column4");
					// Old views are dropped before rebuilding, so each call shows exactly what is
					// in list.
					if (column1.getChildCount() > 0)
						column1.removeAllViews();
					if (column2.getChildCount() > 0)
						column2.removeAllViews();
					if (column3.getChildCount() > 0)
						column3.removeAllViews();
					if (column4.getChildCount() > 0)
						column4.removeAllViews();

					for (int i = 0; i < list.size(); i++) {
						CategoryBean item = list.get(i);
						TextView text = new TextView(activity);
						text.setTextSize(16);
						text.setTextColor(activity.getResources().getColor(R.color.gray));
						text.setPadding(6, 6, 10, 10);
						text.setGravity(Gravity.CENTER);
						text.setBackgroundResource(R.drawable.bg_button);
						text.setText(item.getCategoryName());
						text.setTag(item);
						// The id as a string is the key used in addedCategoryID and
						// removedCategoryID.
						item.tag = String.valueOf(item.getCategoryid());
						text.setOnClickListener(onItemClick);
						// Only shown (selected) items get a long-press, so only they can be
						// removed.
						if(item.isShow())
							text.setOnLongClickListener(onItemLongClick);
						// Items go round-robin: index i lands in column i % 4, so six items fill
						// the columns as 2, 2, 1, 1.
						switch (i % 4) {
						case 0:
							column1.addView(text, lp);
							break;
						case 1:
							column2.addView(text, lp);
							break;
						case 2:
							column3.addView(text, lp);
							break;
						case 3:
							column4.addView(text, lp);
							break;
						}
					}
				} catch (Resources.NotFoundException e) {
					Log.e(tag, e.getMessage(), e);
				}
			}
		});
	}

	private View.OnClickListener onItemClick = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				CategoryBean item = (CategoryBean) v.getTag();
				// A selected item is the pick: record it and close, which reaches onDismiss.
				if (item.isShow()) {
					selectCategoryId = item.getCategoryid();
					dismiss();
				} else {
					// The move happens only if the item was still in the unselected list, so a
					// stale view cannot add it twice.
					if (DaHeApplication.getInstance().getUnSelectCategories().remove(item)) {
						item.setShow(true);
						DaHeApplication.getInstance().getSelectCategories().add(item);
						resetViews(selectArea, DaHeApplication.getInstance().getSelectCategories());
						resetViews(unSelectArea, DaHeApplication.getInstance().getUnSelectCategories());
						updateItemToDB(item);
						if(!addedCategoryID.contains(item.tag)) {
							addedCategoryID.add(item.tag);
						}
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	};

	private View.OnLongClickListener onItemLongClick = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			try {
				CategoryBean item = (CategoryBean) v.getTag();
				// Mirrors the click move in the other direction, again only if the item was still
				// in the selected list.
				if (DaHeApplication.getInstance().getSelectCategories().remove(item)) {
					item.setShow(false);
					DaHeApplication.getInstance().getUnSelectCategories().add(item);
					resetViews(selectArea, DaHeApplication.getInstance().getSelectCategories());
					resetViews(unSelectArea, DaHeApplication.getInstance().getUnSelectCategories());
					updateItemToDB(item);
					if(!removedCategoryID.contains(item.tag)) {
						removedCategoryID.add(item.tag);
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			// Returning true consumes the gesture, so the click listener does not also fire.
			return true;
		}
	};

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			// Only the selected area's title is wired to this listener.
			case R.id.window_title:
				dismiss();// 关闭窗口
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * categoryId is -404 when nothing was picked; needRefresh is the result of checkChanged.
	 */
	public interface OnSelectListener {
		public void onCategorySelect(int categoryId, boolean needRefresh);
	}
}
