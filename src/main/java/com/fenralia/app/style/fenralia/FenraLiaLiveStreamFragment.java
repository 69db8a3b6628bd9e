/*
 * Loads a live-stream article list through Component33DataHandle and passes each result to the
 * base list fragment's dataCallback. getNewsListData sends the paging fields and the channel
 * fields (articleId, show_default_news, catlog_id) to the handle, and the handle's LiveData
 * delivers the result back to onChanged. On page 1, if the first component is a Type33, onChanged
 * subscribes to switch events on the LiveEventBus channel keyed by FGTag.TagID and fills the
 * channel fields from that component's element array. A switch event restarts at page 1 and
 * reloads with the new channel, and doRefresh sets needUpdateComponent true before refreshing.
 */
package com.fenralia.app.style.fenralia;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.component.ComponentType;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.fragment.BaseNewsListFragment;
import com.fenralia.app.newsmodule.utils.SpiderAttentionUtils;
import com.fenralia.app.style.qh.data.Component33DataHandle;
import com.fenralia.app.style.qh.data.Cpt23SwitchData;
import com.fenralia.app.user.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenraLiaLiveStreamFragment extends BaseNewsListFragment implements Observer<ArticleListData> {
    /**
     * Created in onViewCreated, and getNewsListData dereferences it, so no load may start before
     * then.
     */
    Component33DataHandle component33DataHandle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the observer below is tied to this
        // fragment's lifecycle. Set before super: the base's onViewCreated (initView) loads the
        // first page through getNewsListData.
        component33DataHandle = ViewModelProviders.of(this).get(Component33DataHandle.class);
        component33DataHandle.getArticleListObserver().observe(this, this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void getNewsListData() {
        matchLBSCataglogId();

        // Clears any no-more-data state left by an earlier page, so load-more works again for this
        // request.
        mXSmartRefreshLayout.setNoMoreData(false);

        component33DataHandle.getLiveItemArticleData(UserInfo.getUserInfo(getActivity()).getUserid(), needUpdateComponent, catalogID, articleId, pageNum, pageSize, show_default_news, catlog_id);
    }

    /**
     * Registered only from onChanged, after a page-1 result whose first component is Type33. It
     * sets needUpdateComponent false, goes back to page 1 and reloads with the switched channel's
     * values.
     */
    Observer<Cpt23SwitchData> changeChannelObserver = new Observer<Cpt23SwitchData>() {
        @Override
        public void onChanged(Cpt23SwitchData changeTypeBean) {
            needUpdateComponent = false;
            pageNum = 1;

            articleId = changeTypeBean.getArticleId();
            show_default_news = changeTypeBean.getShow_default_news();
            catlog_id = changeTypeBean.getCatalog_id();

            getNewsListData();
        }
    };

    @Override
    protected boolean needCache() {
        return false;
    }

    /**
     * 切换频道在 element 数组中的下标
     */
    int channeIndex = 0;

    @Override
    public void doRefresh() {
        // Set before the base refresh runs, so any reload the base refresh starts passes
        // needUpdateComponent as true.
        needUpdateComponent = true;
        super.doRefresh();
    }

    /**
     * Sent with every request and empty until a Type33 page 1 or a switch event fills them.
     */
    String articleId = "";
    String show_default_news = "";
    String catlog_id = "";

    @Override
    public void onChanged(ArticleListData resultObservable) {



        // A null result counts as a failure with an empty message.
        if (resultObservable == null) {
            dataCallback.fault("");
            return;
        }

        for (ComponentItem componentItem : resultObservable.componentItems) {
            // Tags each item with the same key this fragment uses for its event-bus channel below.
            componentItem.fragmentNavName = FGTag.TagID;
        }

        if (pageNum == 1) {
            if (resultObservable.componentItems.size() > 0) {
                ComponentItem componentItem = resultObservable.componentItems.get(0);
                int cpt = componentItem.getWidget();
                if (cpt == ComponentType.Type33) {
                    LiveEventBus
                            .get(FGTag.TagID, Cpt23SwitchData.class)
                            .observe(this, changeChannelObserver);

                    // Example: with channeIndex 0, entry 0 supplies id, get_list_catalog_id and
                    // show_default_news, and missing keys fall back to "0", "0" and "1".
                    JSONArray elementArr = componentItem.orginDataObject.optJSONArray("element");
                    if (channeIndex < elementArr.length()) {
                        JSONObject jsonObject = elementArr.optJSONObject(channeIndex);
                        articleId = jsonObject.optString("id", "0");
                        catlog_id = jsonObject.optString("get_list_catalog_id", "0");
                        show_default_news = jsonObject.optString("show_default_news", "1");
                    }
                }
            }
        }

        // Runs before the attention step below, which reads the adaptor's content list.
        dataCallback.success(resultObservable);

        // Attention handling needs articles on this page and a NewsListItemStyleAdaptor; the
        // instanceof test already rules out a null adaptor.
        if (resultObservable.articleList.size() > 0 && adaptor != null && adaptor instanceof NewsListItemStyleAdaptor) {
            SpiderAttentionUtils.handleAttentionList(UserInfo.getUserInfo(getActivity()), ((NewsListItemStyleAdaptor) adaptor).getListContentData());
        }
    }
}
