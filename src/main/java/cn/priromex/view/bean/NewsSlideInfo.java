package cn.priromex.view.bean;

import java.util.List;

/**
 * Groups a news-slide response into two lists of SlideDetailsInfo, dataList and postsList, plus
 * banner entries typed as WealthInfo.BannerBean. All three lists are null until set, and the
 * setters store the given list object itself.
 */
public class NewsSlideInfo {

    private List<SlideDetailsInfo> dataList;
    private List<WealthInfo.BannerBean> banner;
    private List<SlideDetailsInfo> postsList;

    public List<SlideDetailsInfo> getDataList() {
        return dataList;
    }

    public List<SlideDetailsInfo> getPostsList() {
        return postsList;
    }

    public void setPostsList(List<SlideDetailsInfo> postsList) {
        this.postsList = postsList;
    }

    public void setDataList(List<SlideDetailsInfo> dataList) {
        this.dataList = dataList;
    }

    public List<WealthInfo.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<WealthInfo.BannerBean> banner) {
        this.banner = banner;
    }
}
