/*
 * Holds the containers of one video list row and builds the sub-holders for each style. The
 * extra-style and default-style holders are cached in the tags of their views, so repeated setup
 * returns the same object. The default and short-video layouts are ViewStubs that go through their
 * init methods before use. The hide helpers set every direct child of a container to GONE.
 */
package com.fenralia.app.newsmodule.adaptor.video.vod;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.basenews.BaseCollectionStyleHolder;
import com.fenralia.app.newsmodule.adaptor.basenews.NewsListViewBaseStyleHolder;
import com.fenralia.app.newsmodule.adaptor.cmsfieldstyle.CMSFieldStyleHolder;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;
import com.fenralia.app.style.ssp.listadpter.SspVideoStyle;

public class VideoNewsViewHolder extends BaseCollectionStyleHolder {

    //基础视频样式
    public View defaultVideoStyle;
    public NewsListViewBaseStyleHolder defaultStyleHolder;
    public View baseVideoStyleLayout;

    //扩展视频样式
    public View extraVideoStyle;
    public VideoNewsExtraStyleHolder extraStyleHolder;

    //cms扩展字段
    public CMSFieldStyleHolder cmsFieldStyleHolder;

    //视视频样式
    public View shanShiPinStyle;
    public SspVideoStyle shanShiPinVideoStyle;

    public VideoNewsViewHolder(View view, PlayClickListener playClickListener) {
        super(view);
        //基础视频样式
        defaultVideoStyle = view.findViewById(R.id.defaultVideoStyle);
        shanShiPinStyle = view.findViewById(R.id.shanShiPinStyle);
        baseVideoStyleLayout = view.findViewById(R.id.baseVideoStyleLayout);

        //扩展视频样式
        extraVideoStyle = view.findViewById(R.id.extraVideoStyle);
        // The tag cache lets a second holder built on the same view reuse the existing extra-style
        // holder.
        if (extraVideoStyle.getTag() == null) {
            extraStyleHolder = new VideoNewsExtraStyleHolder(extraVideoStyle);
            extraVideoStyle.setTag(extraStyleHolder);
        }
        extraStyleHolder = (VideoNewsExtraStyleHolder) extraVideoStyle.getTag();

        //cms扩展字段
        cmsFieldStyleHolder = new CMSFieldStyleHolder(view.findViewById(R.id.cmsStyleCollection),playClickListener);

    }


    /**
     * Called after baseVideoStyleLayout has been replaced by its inflated view; the stored object
     * is a VirtualNewsDefaultStyleHolder, so the cast on read holds.
     */
    public void initDefaultStyleHolder() {

        if (baseVideoStyleLayout.getTag() == null) {
            defaultStyleHolder = new VirtualNewsDefaultStyleHolder(baseVideoStyleLayout);
            baseVideoStyleLayout.setTag(defaultStyleHolder);
        }
        defaultStyleHolder = (VirtualNewsDefaultStyleHolder) baseVideoStyleLayout.getTag();


    }



    public void hideDefaultStyleAllChildView() {
        // Casts defaultVideoStyle to ViewGroup, so that view must be a container.
        for (int i = 0; i < ((ViewGroup) defaultVideoStyle).getChildCount(); i++) {
            ((ViewGroup) defaultVideoStyle).getChildAt(i).setVisibility(View.GONE);
        }
    }



    /**
     * Only the first call inflates the stub and builds the SspVideoStyle, so later calls keep the
     * listener passed the first time.
     */
    public void initSspVideoStyle(PlayClickListener playClickListener) {
        if (shanShiPinStyle instanceof ViewStub) {
            shanShiPinStyle = ((ViewStub) shanShiPinStyle).inflate();
            shanShiPinVideoStyle = new SspVideoStyle(shanShiPinStyle,playClickListener,null);
        }
    }



    public void hideExtraStyleAllChildView() {
        // Works like the default-style helper, but on the extra-style container.
        for (int i = 0; i < ((ViewGroup) extraVideoStyle).getChildCount(); i++) {
            ((ViewGroup) extraVideoStyle).getChildAt(i).setVisibility(View.GONE);
        }
    }


}
