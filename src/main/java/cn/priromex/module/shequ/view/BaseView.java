/*
 * Contract for a list screen: the presenter pushes data, refresh state and counts through it, and
 * reads the page and keyword it needs for requests.
 */
package cn.priromex.module.shequ.view;

import java.util.List;

public interface BaseView<T> {

    /**
    * 刷新View
    */
    public void refreshUi(List<T> listData,int pageNow);


    /**
     * 刷新View完成，可以停止刷新动画
     */
    public void refreshComplete();


    /**
     * 上传图片时，展示上传的图片
     */
    public void toAddImg();


    /**
     * 从列表中删除某一图片
     */
    public void toExitImg();


    /*设置需求数量*/
    public void setCount(int count);

    public void dimiss();

    /*页数*/
    public int getPage();

    /*关键字*/
    public String getKeyword();

    /*展示加载遮罩*/
    public void show();
}
