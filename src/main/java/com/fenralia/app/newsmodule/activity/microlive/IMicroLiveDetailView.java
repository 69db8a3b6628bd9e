/*
 * The calls MicroLiveDetailPresenter makes on the feed list, in the order it makes them for each
 * answered page.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import com.fenralia.app.newsmodule.microlive.Lives;
import com.fenralia.app.newsmodule.microlive.LivesType3;

import java.util.List;

/** The live feed list as its presenter sees it. */
public interface IMicroLiveDetailView {
    void updateVideoLiveStream(List<LivesType3> liveStreamSections);

    void errorCall();

    /**
     * isRefresh is the flag the load was made with, and isHasMoreData is the page's hasMore.
     */
    void updateLiveItemData(List<Lives> datas, List<Lives> topicDetailDatas, boolean isRefresh, boolean isHasMoreData);

    void destory();
}
