/*
 * Binds Media items to list_item_expert_ask rows that show an avatar, a nickname, a follower count
 * and an ask button. getView reuses rows through a ViewHolder stored as the row tag. The add
 * methods change the list held by NewDhbBaseAdapter and then notify the list.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;

import java.util.List;

public class MediaAdapter4 extends NewDhbBaseAdapter<Media> {

    private LayoutInflater inflater;
    private Context mContext;

    private View.OnClickListener onClickListener;

    public MediaAdapter4(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only this constructor sets the listener that getView attaches to each row's ask button.
     */
    public MediaAdapter4(Context context, View.OnClickListener onClickListener) {
        super(null);
        mContext = context;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Media media = mData.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_expert_ask, null);
            viewHolder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.imageView_logo);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            viewHolder.btnAsk = (Button) convertView.findViewById(R.id.button_ask);
            viewHolder.tvFansCount = (TextView) convertView.findViewById(R.id.textView_fans_count);
            convertView.setTag(viewHolder);
        }
        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.tvName.setText(media.getNickname());
        viewHolder.btnAsk.setOnClickListener(onClickListener);
        // The button carries its Media as a tag, so one listener shared by all rows can tell which
        // row was pressed.
        viewHolder.btnAsk.setTag(media);
        // For example, a count of 12 is shown as "12人已关注".
        viewHolder.tvFansCount.setText(String.valueOf(media.getFansTotal()) + "人已关注");

        BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", viewHolder.ivLogo);

        return convertView;
    }


    public void add(List<Media> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void add(Media media) {
        // Inserts at the front, so the new item appears at position 0; the list overload above
        // appends at the end instead.
        mData.add(0, media);
        notifyDataSetChanged();
    }

    /**
     * Unlike the add methods, this does not call notifyDataSetChanged, so the list is redrawn only
     * on the next notify.
     */
    public void clear() {
        mData.clear();
    }


    class ViewHolder {
        private RoundedImageView ivLogo;
        private TextView tvName, tvFansCount;
        private Button btnAsk;
    }
}
