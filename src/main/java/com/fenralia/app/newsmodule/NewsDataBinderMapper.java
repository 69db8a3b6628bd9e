package com.fenralia.app.newsmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionHeaderBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionInfoBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionReplyBindingImpl;
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionSlicelineBindingImpl;
import com.fenralia.app.newsmodule.databinding.FrgMessageBindingImpl;
import com.fenralia.app.newsmodule.databinding.FrgNewsBindingImpl;
import com.fenralia.app.newsmodule.databinding.HeaderImportantNewsBindingImpl;
import com.fenralia.app.newsmodule.databinding.TxqcVideoliveRightviewLayoutBindingImpl;
import com.fenralia.app.newsmodule.databinding.ZuiwenCardItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the news module's layouts whose bindings are in the build (the module's full
 * DataBinderMapperImpl names bindings still missing): the layout's root tag picks the binding.
 */
public class NewsDataBinderMapper extends DataBinderMapper {
    private static final String[] TAGS = {
            "layout/dahe_newsdetail_qusetion_header_0", "layout/dahe_newsdetail_qusetion_info_0",
            "layout/dahe_newsdetail_qusetion_reply_0", "layout/dahe_newsdetail_qusetion_sliceline_0",
            "layout/frg_message_0", "layout/frg_news_0", "layout/header_important_news_0",
            "layout/txqc_videolive_rightview_layout_0", "layout/zuiwen_card_item_0"};
    private static final int[] LAYOUTS = {
            R.layout.dahe_newsdetail_qusetion_header, R.layout.dahe_newsdetail_qusetion_info,
            R.layout.dahe_newsdetail_qusetion_reply, R.layout.dahe_newsdetail_qusetion_sliceline,
            R.layout.frg_message, R.layout.frg_news, R.layout.header_important_news,
            R.layout.txqc_videolive_rightview_layout, R.layout.zuiwen_card_item};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) return null;
        switch (String.valueOf(tag)) {
            case "layout/dahe_newsdetail_qusetion_header_0":
                return new DaheNewsdetailQusetionHeaderBindingImpl(component, view);
            case "layout/dahe_newsdetail_qusetion_info_0":
                return new DaheNewsdetailQusetionInfoBindingImpl(component, view);
            case "layout/dahe_newsdetail_qusetion_reply_0":
                return new DaheNewsdetailQusetionReplyBindingImpl(component, view);
            case "layout/dahe_newsdetail_qusetion_sliceline_0":
                return new DaheNewsdetailQusetionSlicelineBindingImpl(component, view);
            case "layout/frg_message_0":
                return new FrgMessageBindingImpl(component, view);
            case "layout/frg_news_0":
                return new FrgNewsBindingImpl(component, view);
            case "layout/header_important_news_0":
                return new HeaderImportantNewsBindingImpl(component, view);
            case "layout/txqc_videolive_rightview_layout_0":
                return new TxqcVideoliveRightviewLayoutBindingImpl(component, view);
            case "layout/zuiwen_card_item_0":
                return new ZuiwenCardItemBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) if (TAGS[i].equals(tag)) return LAYOUTS[i];
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
