/*
 * Binds topic chips in one of several styles chosen by the mode passed to the constructor, which
 * is fixed for every row. YELLOW and PALE_YELLOW show the name in the yellow view, and PALE_YELLOW
 * also makes the row open TopicDetailActivity. IMAGE and IMAGE_DING_NUMBER show the topic logo
 * with rounded corners above its name. GRAY and any other value show the name in the gray view
 * wrapped in # marks. The item_plaza_title layout holds the views for every style, and each branch
 * toggles which ones are visible.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.util.GlideRoundTransform;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemPlazaTitleBinding;

import java.util.List;

public class PlazaTitleAdapter extends BaseBindRecyclerViewAdapter<Topic, ItemPlazaTitleBinding> {
    /**
     * Mode values for the constructor; any value not matched by the other four, GRAY included,
     * gets the gray style.
     */
    public static final int YELLOW = 0, GRAY = 1, PALE_YELLOW = -1, IMAGE = 2,IMAGE_DING_NUMBER=3;
    private int mode;

    public PlazaTitleAdapter(Context context, List<Topic> list, int mode) {
        super(context, list);
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plaza_title, parent, false);
        return new ViewHolder(ItemPlazaTitleBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (mode == YELLOW) {
            holder.itemView.findViewById(R.id.item_plaza_yellow).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item_plaza_gray).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item_plaza_pale_yellow).setVisibility(View.GONE);
            ((ViewHolder) holder).binding.itemPlazaTitle.setText(mList.get(position).getTopicName());
        } else if (mode == PALE_YELLOW) {
            // The listener reads the record by position only when clicked, and the topic's lev is
            // converted with Integer.valueOf for the detail screen.
            holder.itemView.setOnClickListener(new OnClickDeWeight() {
                @Override
                public void onClickDeWeight(View v) {
                    TopicDetailActivity.startActivity(context, mList.get(position).getTopicId(), Integer.valueOf(mList.get(position).getLev()));
                }
            });
            holder.itemView.findViewById(R.id.item_plaza_yellow).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item_plaza_gray).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item_plaza_pale_yellow).setVisibility(View.GONE);
            ((ViewHolder) holder).binding.itemPlazaTitle.setText(mList.get(position).getTopicName());
            // The first chip gets no start margin and later chips 8dp, spacing each chip from the
            // one before it.
            if (position == 0) {
                ((FrameLayout.LayoutParams) ((((ViewHolder) holder).binding).itemPlazaYellow.getLayoutParams())).setMarginStart(0);
            } else {
                ((FrameLayout.LayoutParams) ((((ViewHolder) holder).binding).itemPlazaYellow.getLayoutParams())).setMarginStart(Util.dip2px(8));
            }
        } else if (mode == IMAGE||mode==IMAGE_DING_NUMBER) {
            holder.itemView.findViewById(R.id.image_style_out).setVisibility(View.VISIBLE);
            ImageView imageView = holder.itemView.findViewById(R.id.topic_image);
            TextView textView = holder.itemView.findViewById(R.id.image_style_topic_name);
            // Only IMAGE_DING_NUMBER caps the name at two lines; IMAGE keeps the TextView's layout
            // setting.
            if(mode==IMAGE_DING_NUMBER){
                textView.setMaxLines(2);
            }
            // The logo is loaded with its corners rounded to a 4dp radius.
            Util.loadImage(mList.get(position).getTopicLogo(), imageView.getContext(),
                    imageView, context.getDrawable(R.drawable.default_big_image), new GlideRoundTransform(context, Util.dip2px(4)));
            textView.setText(mList.get(position).getTopicName());
        } else {
            holder.itemView.findViewById(R.id.item_plaza_yellow).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item_plaza_gray).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item_plaza_pale_yellow).setVisibility(View.GONE);
            ((ViewHolder) holder).binding.itemPlazaTopic.setText("#"+mList.get(position).getTopicName()+"#");
        }
    }
}
