package cn.priromex.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.tool.BaseTools;

/** Circles (社区): icon, name, description, members and posts, and the join button (ivJoin, a child click). */
public class CommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    public CommunityAdapter(Context context) {
        this(new ArrayList<CommunityBean>(), context);
    }

    public CommunityAdapter(List<CommunityBean> data, Context context) {
        super(R.layout.item_community, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityBean item) {
        helper.setText(R.id.tvComName, item.getName())
                .setText(R.id.tvComDesc, item.getDescribe())
                .setText(R.id.tvComCount, item.getPersonTotal() + "人 · " + item.getTopicTotal() + "帖")
                .setImageResource(R.id.ivJoin, item.getIsJoin() == 0 ? android.R.drawable.ic_input_add : android.R.drawable.checkbox_on_background)
                .addOnClickListener(R.id.ivJoin);
        if (item.getIcon() != null) BaseTools.picassoDanAndNight(item.getIcon(), (android.widget.ImageView) helper.getView(R.id.ivComIcon));
        else helper.setImageResource(R.id.ivComIcon, R.mipmap.icon_place_wait);
    }
}
