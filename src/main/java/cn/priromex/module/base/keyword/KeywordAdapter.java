/*
 * Shows Keyword names in a list, one text view per row. Rows are backed by a List that is either
 * passed in directly or taken from a KeywordData. The adapter keeps that same list object, so
 * clear and add also change the caller's list. The add methods append or prepend and then refresh;
 * clear empties the list without refreshing.
 */
package cn.priromex.module.base.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.priromex.R;

import java.util.List;

public class KeywordAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<Keyword> keywordList;

	public KeywordAdapter(Context context, List<Keyword> keywordList) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.keywordList = keywordList;
	}

	public KeywordAdapter(Context context, KeywordData newData) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		keywordList = newData.getKeywordList();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row is inflated and its holder stored as the tag once. A recycled row reuses the
		// holder found there.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_news_search_word, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Keyword keyword = keywordList.get(position);
		if(keyword != null) {
			viewHolder.tvName.setText(keyword.getName());
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return keywordList.size();
	}

	@Override
	public Keyword getItem(int position) {
		return keywordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids shift whenever a keyword is inserted at the front.
		return position;
	}

	public void clear() {
		// Does not notify the list, so the view still shows old rows until a later add or notify.
		keywordList.clear();
	}

	public void add(List<Keyword> newData) {
		keywordList.addAll(newData);
		notifyDataSetChanged();
	}

	public void add(Keyword keyword) {
		// Prepends at index 0, while the list form of add appends at the end.
		keywordList.add(0, keyword);
		notifyDataSetChanged();
	}


	class ViewHolder {
		private TextView tvName;
	}
}
