package cn.priromex.framework.ScrollView;

/**
 * 轮播图图片接口
 */
public interface IBanner {
    /**
     * 获取图片id
     */
    public String getId();
    /**
     * 获取图片地址
     */
    public String getImageUrl();

    /**
     * 获取广告被点击时链接的地址
     */
    public String getSrcUrl();

    /**
     * 获取图片标题
     */
    public String getTitle();

    /**
     * 获取广告介绍
     */
    public String getIntro();
}
