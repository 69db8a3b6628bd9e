/*
 * Builds a paged emoji picker. init reads the face text array and the matching drawable array from
 * resources, splits them into pages of FACE_PAGESIZE cells, and gives each page its own six-column
 * GridView inside the ViewPager. A grid stores its page index as its tag. A tap turns that tag and
 * the cell position back into a face index and appends that face's text to the EditText. The
 * constructor only stores references, so init must run before the pager shows anything.
 */
package com.galvedex.news.ui.tab.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import cn.priromex.R;

import java.util.ArrayList;

public class FaceMaker {

	/**
	 * Full drawable list, held only while init builds the pages.
	 */
	private Drawable[] drawables;
	/**
	 * Text for each face, indexed in step with the drawables; the click listeners keep reading it
	 * after init returns.
	 */
	private String[] face_text;

	private Context context;
	private ViewPager pager;
	private EditText box;
	private ArrayList<GridView> gridviews = new ArrayList<GridView>();

	private static final int FACE_PAGESIZE = 24;

	/**
	 * Adapter for one page; its array is always FACE_PAGESIZE long, so a short last page has null
	 * entries that still count as cells.
	 */
	public class GridAdapter extends BaseAdapter {

		private Drawable[] drawables;

		public GridAdapter(Drawable[] drawables) {
			this.drawables = drawables;
		}

		@Override
		public int getCount() {
			return drawables.length;
		}

		@Override
		public Object getItem(int position) {
			return drawables[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater flater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = flater.inflate(R.layout.face_item, null);
			}

			// Cell size is taken from the pager's measured size each time a cell is bound: one
			// sixth of its width and one fifth of its height.
			convertView.setLayoutParams(new AbsListView.LayoutParams(pager
					.getMeasuredWidth() / 6, pager.getMeasuredHeight() / 5));
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.face_item_icon);
			iv.setImageDrawable(drawables[position]);

			return convertView;
		}

	}

	/**
	 * Each page is a prebuilt grid: instantiateItem re-adds the same instance and destroyItem only
	 * detaches it, so the list keeps every grid alive.
	 */
	public class GridPagerAdapter extends PagerAdapter {

		private ArrayList<GridView> views;

		public GridPagerAdapter(ArrayList<GridView> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			GridView view = views.get(position);
			container.addView(view);
			return view;
		}
	}

	public FaceMaker(Context context, ViewPager pager, EditText box) {
		this.context = context;
		this.pager = pager;
		this.box = box;
	}

	public void init() {
		face_text = context.getResources().getStringArray(R.array.face_string);

		TypedArray faces = context.getResources().obtainTypedArray(
				R.array.face_drawable);
		this.drawables = new Drawable[faces.length()];
		for (int i = 0; i < faces.length(); i++) {
			this.drawables[i] = faces.getDrawable(i);
		}
		faces.recycle();

		// Ceiling division. 50 faces gives 50 % 24 = 2, so 50 / 24 + 1 = 3 pages; 48 faces gives
		// exactly 2.
		int faceCount = face_text.length % FACE_PAGESIZE == 0 ? face_text.length
				/ FACE_PAGESIZE
				: face_text.length / FACE_PAGESIZE + 1;
		for (int i = 0; i < faceCount; i++) {
			final GridView gridView = new GridView(context);
			gridView.setNumColumns(6);
			gridView.setTag(Integer.valueOf(i));
			gridView.setVerticalSpacing(10);
			final Drawable[] tem_drawables = new Drawable[FACE_PAGESIZE];
			// Copies a full page, or only the rest on the last one. With 50 faces, page 2 starts
			// at 48 and copies 50 - 48 = 2.
			System.arraycopy(drawables, i * FACE_PAGESIZE, tem_drawables, 0,
					((i + 1) * FACE_PAGESIZE < face_text.length) ? FACE_PAGESIZE
							: (face_text.length - i * FACE_PAGESIZE));
			gridView.setAdapter(new GridAdapter(tem_drawables));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Face index = page × 24 + cell, so page 1, cell 5 gives 29. Empty trailing
					// cells give indexes past the end and are ignored.
					int datapos = ((Integer) gridView.getTag()).intValue()
							* FACE_PAGESIZE + position;
					if (datapos >= face_text.length) {
						return;
					}
					// The face text goes at the end of the box's text, not at the cursor.
					String content = box.getText().toString()
							+ face_text[datapos];
					box.setText(content);
				}
			});
			gridviews.add(gridView);
		}

		pager.setAdapter(new GridPagerAdapter(gridviews));
		// Each page already holds its own copy of its slice, so the full array is no longer
		// needed.
		drawables = null;

	}

}
