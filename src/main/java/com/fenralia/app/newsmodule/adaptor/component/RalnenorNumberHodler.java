/*
 * Loads a horizontal row of author entries once, when the holder is created, and hides the row
 * when there is nothing to show. The constructor sets up the list over topicList, then sends a GET
 * request for the author show list. A response with state "200" and a non-empty data array is
 * parsed into RalneNorNumberBean objects, each turned into a Topic that carries the author's id,
 * image and name, and the row is made visible. setViewHolderData does nothing, so the entries
 * shown do not depend on the bound component item. Tapping an entry opens UserHomeActivity for
 * that topic.
 */
package com.fenralia.app.newsmodule.adaptor.component;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.PlazaTitleAdapter;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.newsmodule.R;

import java.util.ArrayList;
import java.util.List;

public class RalnenorNumberHodler extends BaseViewHolder implements AdapterView.OnItemClickListener, GlideUtils.GlideLoadListener {

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click listener, so a click position indexes the same list the
     * adapter draws.
     */
    private List<Topic> topicList = new ArrayList<>();
    private PlazaTitleAdapter plazaTitleAdapter;

    public RalnenorNumberHodler(View view) {
        super(view);
        // Any exception during setup or while sending the request is printed, and the remaining
        // steps are skipped.
        try {
            recyclerView = (RecyclerView) Utility.findViewById(rootView, R.id.ralnenor_number_recycler);
            plazaTitleAdapter = new PlazaTitleAdapter(view.getContext(), topicList, 3);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(plazaTitleAdapter);
            // The spacing values are converted from dp to pixels by Util.dip2px.
            DecorationSpaceItem itemDecoration = new DecorationSpaceItem(0, Util.dip2px(10), Util.dip2px(15), Util.dip2px(15));
            recyclerView.addItemDecoration(itemDecoration);
            plazaTitleAdapter.setOnItemClickMore(new BaseBindRecyclerViewAdapter.OnClickListener() {

                @Override
                public void onClick(View view, int position, Object o) {
                    // The position comes from the adapter and is used directly on topicList, so
                    // both must stay the same list.
                    Topic topic = topicList.get(position);
                    UserHomeActivity.Start.startActivity(view.getContext(), topic.getTopicClassId(), 2);
                }
            });

            // Sent from the constructor, so each new holder makes its own request, and the row
            // keeps its current visibility until the response arrives.
            SendHttpRequest.url(AppConfig.HOST_ADDRESS + "/qas/api/user/getAuthorShowList").

                    sendGet(new CodeSnippet() {
                        @Override
                        public void code(Object object) {

                            try {
                                // A null response, a state other than "200", or a null or empty
                                // parsed list falls through to hiding the row.
                                if (object != null) {
                                    ResponseBean responseBean = (ResponseBean) object;
                                    if ("200".equals(responseBean.getState())) {
                                        List<RalneNorNumberBean> ralneNorNumberBeans = Util.getGson().fromJson(responseBean.getData(), new TypeToken<List<RalneNorNumberBean>>() {
                                        }.getType());
                                        if (ralneNorNumberBeans != null && ralneNorNumberBeans.size() > 0) {
                                            view.setVisibility(View.VISIBLE);
                                            // Clears the old entries first, so a repeated response
                                            // replaces them instead of appending duplicates.
                                            if (topicList.size() > 0) {
                                                topicList.clear();
                                                plazaTitleAdapter.notifyDataSetChanged();
                                            }
                                            for (RalneNorNumberBean bean : ralneNorNumberBeans) {
                                                // Only the author id, image and name come from the
                                                // bean; every other Topic field gets an empty
                                                // string, 0 or 1.
                                                Topic topic = new Topic("", 1,
                                                        "", "", "", "", "", "",
                                                        bean.getAuthor_id(), "",
                                                        "", bean.getUser_image(), bean.getUser_name(),
                                                        "", 0, "", 0, "");

                                                topicList.add(topic);
                                            }
                                            plazaTitleAdapter.notifyDataSetChanged();
                                            // Returns before the hide below, which handles every
                                            // other outcome.
                                            return;

                                        }
                                    }

                                }
                                view.setVisibility(View.GONE);
                            } catch (Exception e) {
                                // A parse failure is printed without changing the row's
                                // visibility.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: the row's content comes only from the constructor's request.
     */
    public void setViewHolderData(ComponentItem componentItem) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void success(Drawable drawable) {

    }

    @Override
    public void success() {

    }

    /**
     * Handles a failed image load the same way as the no-argument success, which does nothing.
     */
    @Override
    public void failed() {
        success();
    }

    /**
     * Gson fills these fields by name from the response's data array, so the JSON keys must be
     * user_name, user_image and author_id.
     */
    private class RalneNorNumberBean {
        private String user_name;
        private String user_image;
        private String author_id;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }
    }
}
