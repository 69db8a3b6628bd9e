/*
 * Binds each RecomendDetail to a selected_video_item row, showing a resized cover image and the
 * title. Tapping the image opens VideoActivity for that item's url. BaseQuickAdapter calls convert
 * each time a row is bound.
 */
package cn.priromex.module.base.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.VideoActivity;
import cn.priromex.module.base.basis.RecomendDetail;
import cn.priromex.tool.BaseTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedVideoAdapter extends BaseQuickAdapter<RecomendDetail, BaseViewHolder> {
    private Context context;
    public SelectedVideoAdapter(Context context,List<RecomendDetail> item) {
        super(R.layout.selected_video_item, item);
        this.context =context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final RecomendDetail item) {
        ImageView imageVideo = helper.getView(R.id.imageVideo);
        TextView imageTitle = helper.getView(R.id.imageTitle);
        // Prefers imgBroad and falls back to imgTall, appending the same 310 by 207 resize suffix
        // to either.
        if(!TextUtils.isEmpty(item.getImgBroad())) {
            BaseTools.picassoDanAndNight(item.getImgBroad() + "?imageView2/2/w/310/h/207", imageVideo);
        }else {
            BaseTools.picassoDanAndNight(item.getImgTall() + "?imageView2/2/w/310/h/207", imageVideo);
        }
        // An empty title is set to "" explicitly so a recycled row does not keep an earlier title.
        if(!TextUtils.isEmpty(item.getTitle())) {
            imageTitle.setText(item.getTitle());
        } else {
            imageTitle.setText("");
        }
        // A new listener is set on every bind so a recycled view opens the current item. The
        // activity gets webtype 4 and the item's url as shortUrl.
        imageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context,VideoActivity.class);
                it.putExtra("webtype", 4);
                it.putExtra("shortUrl",item.getUrl());
                context.startActivity(it);
            }
        });
    }


}
