/*
 * Binds subscription news items into rows showing a title, a rounded cover image, a comment count
 * and a coloured type label. The image field may hold several comma-separated entries, and only
 * the first is loaded. companyLabel chooses the label's colours from the item's type and its label
 * colour.
 */
package cn.priromex.view.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.GlideUtils;
import cn.priromex.view.bean.WealthInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<WealthInfo.DataListBean.NewsListBean, BaseViewHolder> {

    public SubscribeAdapter(@Nullable List<WealthInfo.DataListBean.NewsListBean> data) {
        super(R.layout.item_subscribe_layout, data);

    }

    /**
     * Fills one row. A zero comment count hides the count view, so reused rows never show a stale
     * number.
     */
    @Override
    protected void convert(BaseViewHolder helper, final WealthInfo.DataListBean.NewsListBean item) {
        helper.setText(R.id.tv_news_title, item.getNewsTitle());
        RoundedImageView img = (RoundedImageView) helper.getView(R.id.iv_news);
        String imgUrl = "";
        // Only the first comma-separated entry is used: "a.jpg,b.jpg" gives "a.jpg".
        if (!CommonUtils.isEmpty(item.getNewsImg())) {
            List<String> imgs = Arrays.asList(item.getNewsImg().split(","));
            imgUrl = imgs.get(0);
        }
        GlideUtils.with(mContext, imgUrl, img);
        // A count of 12 shows as "12评". A count of 0 hides the view entirely.
        if (item.getNewsCommentsNum() == 0) {
            helper.setGone(R.id.tv_comment, false);
        } else {
            helper.setGone(R.id.tv_comment, true);
            helper.setText(R.id.tv_comment, item.getNewsCommentsNum() + "评");
        }
        companyLabel(helper, item);
    }

    /**
     * 类型标签
     */
    private void companyLabel(BaseViewHolder helper, WealthInfo.DataListBean.NewsListBean item) {
        TextView textView = helper.getView(R.id.tv_news_lable);
        // Types 7 and 8 pass white first and the item's label colour second. Other types use the
        // label colour first and white second, falling back to #333333 first when the item has no
        // label colour.
        if (item.getTypesOf() == 7) {
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(),
                    "#FFFFFF", item.getLabelColour());
        } else if (item.getTypesOf() == 8) {
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(),
                    "#FFFFFF", item.getLabelColour());
        } else if (CommonUtils.isEmpty(item.getLabelColour())) {
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(),
                    "#333333", "#FFFFFF");
        } else {
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(),
                    item.getLabelColour(), "#FFFFFF");
        }
    }
}
