package com.fenralia.app.newsmodule.adaptor.basenews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;

/**
 * The rows of a channel's article list. Each row is inflated from the layout its article asks for and bound by
 * setNewsTypeViewHolderData; by default the base row (picture, title, summary, labels) with its holder kept on the
 * row. Comments show unless the channel's switch says otherwise; the picture is on the right unless isLeftImgMode.
 */
public class BaseNewsListStyleItemAdaptor extends BaseAdaptor<ArticleItem> {
    public CatalogItem catalogItem;
    protected boolean showComment = true;
    protected boolean isLeftImgMode = false;
    /** Whether the list is a curated ("essence") list, which keeps the default row styles. */
    public boolean isEssenceList = false;

    public BaseNewsListStyleItemAdaptor() {
    }

    public BaseNewsListStyleItemAdaptor(Context context) {
        super(context);
    }

    public BaseNewsListStyleItemAdaptor(Context context, CatalogItem catalogItem) {
        super(context);
        this.catalogItem = catalogItem;
    }

    public int getLayoutResID() {
        return R.layout.news_list_item_base;
    }

    public int getLayoutResID(ArticleItem item) {
        return getLayoutResID();
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        ArticleItem item = getItem(position);
        return item == null ? 0 : Math.abs(getLayoutResID(item)) % 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItem item = getItem(position);
        int layout = getLayoutResID(item);
        ViewGroup row = convertView instanceof ViewGroup && Integer.valueOf(layout).equals(convertView.getTag(R.id.tagSaveId))
                ? (ViewGroup) convertView : null;
        if (row == null) {
            row = (ViewGroup) LayoutInflater.from(mContext).inflate(layout, parent, false);
            row.setTag(R.id.tagSaveId, layout);
        }
        setNewsTypeViewHolderData(row, item, position);
        return row;
    }

    protected void setNewsTypeViewHolderData(ViewGroup itemLayout, ArticleItem item, int index) {
        NewsListViewBaseStyleHolder holder = itemLayout.getTag() instanceof NewsListViewBaseStyleHolder
                ? (NewsListViewBaseStyleHolder) itemLayout.getTag() : null;
        if (holder == null) {
            holder = new NewsListViewBaseStyleHolder(itemLayout);
            itemLayout.setTag(holder);
        }
        setBaseNewsItemData(itemLayout, holder, item);
    }

    protected void setBaseNewsItemData(ViewGroup itemLayout, NewsListViewBaseStyleHolder holder, ArticleItem item) {
        boolean comment = item.mShowSwitch == null ? showComment : item.mShowSwitch.allowShowComment;
        holder.setBaseNewsItemData(itemLayout, item, comment, isLeftImgMode);
    }

    protected void setExtraStyleNewsItemData(ViewGroup itemLayout, ExtraBaseStyleViewHolderTag holder, ArticleItem item) {
        if (holder != null) holder.setExtraStyleNewsItemData(item, false);
    }
}
