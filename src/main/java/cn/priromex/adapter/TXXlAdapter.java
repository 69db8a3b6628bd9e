/*
 * Binds each TXXlContentModel row into the item_txxl_context layout, picking one of three view
 * groups by the item's answer type. Type 0 shows the right-side text bubble and type 1 the
 * left-side text bubble. Type 2 shows a left-side news card with a picture and title, and taps on
 * it are reported through the adapter's child-click listener.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.model.TXXlContentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class TXXlAdapter extends BaseQuickAdapter<TXXlContentModel, BaseViewHolder> {
    /**
     * Starts with a null data list, so rows are supplied later through the base adapter's data
     * methods.
     */
    public TXXlAdapter(Context context) {
        super(R.layout.item_txxl_context, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, TXXlContentModel item) {
        // Each branch sets all three groups because recycled holders keep the previous row's
        // visibility. An answer type other than 0, 1 or 2 changes nothing, so the reused holder
        // keeps what it last showed.
        switch (item.getAnswertype()){
            case 0:
                helper.getView(R.id.item_txxl_right_content_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_txxl_left_content_group).setVisibility(View.GONE);
                helper.getView(R.id.item_txxl_left_link_group).setVisibility(View.GONE);
                helper.setText(R.id.item_txt_right_content, item.getAnswer());
                break;
            case 1:
                helper.getView(R.id.item_txxl_right_content_group).setVisibility(View.GONE);
                helper.getView(R.id.item_txxl_left_content_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_txxl_left_link_group).setVisibility(View.GONE);
                helper.setText(R.id.item_txt_left_content, item.getAnswer());
                break;
            case 2:
                helper.getView(R.id.item_txxl_right_content_group).setVisibility(View.GONE);
                helper.getView(R.id.item_txxl_left_content_group).setVisibility(View.GONE);
                helper.getView(R.id.item_txxl_left_link_group).setVisibility(View.VISIBLE);
                // Registering the card as a child-click target lets the hosting list react to taps
                // on it.
                helper.addOnClickListener(R.id.item_txxl_left_link_group);
                ImageOptions options = new ImageOptions.Builder()
                        // 使用FadeIn动画
                        .setFadeIn(true)
                        .build();
                // Type 2 rows must carry news data, since it is dereferenced here; xUtils loads
                // the picture asynchronously with a fade-in.
                x.image().bind((ImageView) helper.getView(R.id.left_news_img), item.getNewsdatas().getRelated_news_picture(), options);
                helper.setText(R.id.item_txt_left_news_title, item.getNewsdatas().getRelated_news_title());

                break;

        }
    }

}
