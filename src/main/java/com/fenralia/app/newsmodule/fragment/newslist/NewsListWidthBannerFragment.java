package com.fenralia.app.newsmodule.fragment.newslist;

import com.fenralia.app.assembly.banner.NetImageBanner;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.fragment.BaseNewsListFragment;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's news list (catalog_type 1, 2, 3, 53): the list of BaseNewsListFragment, its banner and other blocks
 * shown by the component head above the articles. A list that fills bannerData (up to maxBannerSize articles) shows
 * them in its picture banner (refreshBanner) at the head of the list; a banner item tapped opens its article.
 */
public class NewsListWidthBannerFragment extends BaseNewsListFragment implements NetImageBanner.OnBannerClickListener {
    protected List<ArticleItem> bannerData = new ArrayList<>();
    protected int maxBannerSize = 3;
    protected NetImageBanner banner;

    @Override
    public void initView() {
        super.initView();
        addBanner();
    }

    /** The list shows its banner (the component head's); a subclass whose style has none says so. */
    protected void addBanner() {
        haveBanner = true;
    }

    /** Shows bannerData in the banner, made and put at the head of the list the first time. */
    protected void refreshBanner() {
        if (banner == null) {
            banner = new NetImageBanner(getActivity());
            banner.setOnBannerClickListener(this);
            headerViewContainer.addView(banner, 0);
        }
        banner.cleanAll();
        for (ArticleItem item : bannerData) banner.add(item, item.getListPic(), item.getTitle());
        banner.defaultHeight = bannerData.isEmpty() ? 0 : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        banner.updateLayout();
    }

    @Override
    public void onClick(NetImageBanner banner, int position, Object object) {
        ArticleItem item = bannerData.get(position);
        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), item.getType(), item, catalogItem);
    }
}
