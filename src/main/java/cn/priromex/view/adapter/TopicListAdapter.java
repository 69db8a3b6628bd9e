/*
 * Binds topic entries into rows that show the title and a new-topic marker, visible only when
 * isNewTopic is true. The adapter starts with no data, so items are supplied later through the
 * base adapter.
 */
package cn.priromex.view.adapter;

import cn.priromex.R;
import cn.priromex.utils.LogUtils;
import cn.priromex.view.bean.CommonInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicListAdapter extends BaseQuickAdapter<CommonInfo, BaseViewHolder> {

    public TopicListAdapter() {
        // Passes null data, so the list begins empty.
        super(R.layout.adapter_topic_list, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonInfo item) {
        helper.setText(R.id.tv_topic_title, item.getTopicTitle());
        // Logs each bound title between markers, which makes empty or blank titles visible in the
        // log.
        LogUtils.d("tv_topic_title-----" + item.getTopicTitle() + "**");
        if (item.isNewTopic()) {
            helper.setGone(R.id.tv_new_topic, true);
        } else {
            helper.setGone(R.id.tv_new_topic, false);
        }
    }

}
