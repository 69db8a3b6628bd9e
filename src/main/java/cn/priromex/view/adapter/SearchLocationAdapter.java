/*
 * Binds PoiInfo search results to rows that show each point's name and address and, when the
 * constructor flag is on, a check mark on the first row.
 */
package cn.priromex.view.adapter;

import cn.priromex.R;
import cn.priromex.utils.CommonUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择地点界面的适配器
 */
public class SearchLocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private boolean select = false;//是否在第一条显示勾

    public SearchLocationAdapter(boolean isSelect) {
        super(R.layout.adapter_search_location, null);
        this.select = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // Both branches set the check mark's visibility because rows are recycled: with the flag
        // on, position 0 shows it and positions 1, 2 and so on get GONE.
        if (select&&helper.getLayoutPosition()==0) {//第一条显示勾
            helper.setGone(R.id.iv_location_right, true);
        } else {//其他隐藏勾
            helper.setGone(R.id.iv_location_right, false);
        }
        // Empty address or name clears the text, so a recycled row never shows
        // another POI's value.
        if (!CommonUtils.isEmpty(item.getAddress()))
            helper.setText(R.id.tv_location_address, item.getAddress());
        else
            helper.setText(R.id.tv_location_address, "");
        if (!CommonUtils.isEmpty(item.getName()))
            helper.setText(R.id.tv_location_name, item.getName());
        else
            helper.setText(R.id.tv_location_name, "");
    }
}
