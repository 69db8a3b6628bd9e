/*
 * Renders a vertical list of topic sections, each row showing a topic title above its own nested
 * vertical list of questions drawn by a NewsAdapter. Each bind builds a fresh layout manager,
 * animator and NewsAdapter for the row's inner RecyclerView, then sets spacing on both levels by
 * position and hides the divider under the last row. Tapping a question reports a click event
 * through AppFacRoute and opens QuestionDetailActivity for that question.
 */
package com.app.dahelifang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.PlazaBean;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemPlazaBinding;

import java.util.List;

public class PlazaAdapter extends BaseBindRecyclerViewAdapter<PlazaBean.PageRecordsBean, ItemPlazaBinding> {
    /**
     * Kept as a FragmentActivity and handed to the nested NewsAdapter, the inner layout manager
     * and the detail-screen launch.
     */
    private FragmentActivity context;

    public PlazaAdapter(FragmentActivity context, List<PlazaBean.PageRecordsBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plaza, parent, false);
        return new ViewHolder(ItemPlazaBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PlazaBean.PageRecordsBean pageRecordsBean = mList.get(position);
        // The first row gets a 4dp top padding and every later row 37dp, which separates
        // consecutive topic sections.
        if (position == 0) {
            ((ViewHolder) holder).binding.itemPlazaOut.setPadding(0, Util.dip2px(4), 0, 0);
        } else {
            ((ViewHolder) holder).binding.itemPlazaOut.setPadding(0, Util.dip2px(37), 0, 0);
        }
        //设置标题
        if (pageRecordsBean.getTopic() != null) {
            ((ViewHolder) holder).binding.itemPlazaTitle.setText(pageRecordsBean.getTopic().getTopicName());
        }
        // The inner list is rebuilt on every bind, so a recycled row never keeps the previous
        // topic's questions.
        final RecyclerView recyclerView = ((ViewHolder) holder).binding.itemPlazaRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        NewsAdapter adapter = new NewsAdapter(context, mList.get(position).getQuestionList(), "plaza");
        // Called by NewsAdapter after it binds each question view; pos is the inner position, so
        // the first question gets 6dp top padding and the rest 15dp.
        adapter.setBindFinish(new NewsAdapter.OnBindFinish() {
            @Override
            public void bindFinish(View view, int pos) {
                View viewOut = view.findViewById(R.id.item_news_top_out);

                if (pos == 0) {
                    viewOut.setPadding(0, Util.dip2px(6), 0, 0);
                } else {
                    viewOut.setPadding(0, Util.dip2px(15), 0, 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The divider is hidden only under the final section.
        if (position == mList.size() - 1) {
            ((ViewHolder) holder).binding.itemPlazaLine.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).binding.itemPlazaLine.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is unboxed as the question's index within this section's
                // list, and the same index is reported as the click position below.
                int index = (int) v.getTag();
                final NewsDataBean.PageRecordsBean pageRecordsBean = mList.get(position).getQuestionList().get(index);
                // Stays empty unless the question is marked as AI-recommended and its trace id
                // serializes; a serialization failure is logged and the empty trace is sent.
                String trace = "";
                if (pageRecordsBean.isAIRecommend()) {
                    try {
                        trace = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                AppFacRoute.addQuestionCollect(pageRecordsBean.getQuestionId(), "click", "点击", index, "CL004", "MD006", "personal", "SC006", trace);
                // The last argument is true only when the question has at least one video.
                QuestionDetailActivity.StartObj.startActivity(context, pageRecordsBean.getQuestionId(), (pageRecordsBean.getVideoList() != null && pageRecordsBean.getVideoList().size() > 0));
            }
        });
    }
}
