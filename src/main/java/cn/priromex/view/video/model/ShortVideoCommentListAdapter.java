/*
 * Fills one row of the item_svcomment_list layout for each ShortVideoCommentModel through
 * BaseQuickAdapter. convert sets the author name, relative time, avatar, like count and like icon,
 * then makes the text view visible and hides the image view. It registers the like icon as a
 * child-click target, so like taps reach whoever listens for child clicks on this adapter. Like
 * counts go through changedouble before display.
 */
package cn.priromex.view.video.model;

import android.view.View;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.view.video.tools.DateUtils;
import cn.priromex.view.video.tools.RandomUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ShortVideoCommentListAdapter extends BaseQuickAdapter<ShortVideoCommentModel,BaseViewHolder> {

    public ShortVideoCommentListAdapter(){
        super(R.layout.item_svcomment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoCommentModel item) {


        String starttime = item.getComments_time();
        String timeDifference = DateUtils.getTimeDifference(starttime);

        helper.addOnClickListener(R.id.item_svc_img_content_thumbup);

        // Only null triggers the fallback; an empty name is shown as empty. RandomUtil is called
        // again on each bind, so the fallback suffix is not kept with the item.
        if(item.getUser_name()==null){
            helper.setText(R.id.item_svc_txt_username,"豫直播网友"+ RandomUtil.getRandom4Num());
        }
        else{
            helper.setText(R.id.item_svc_txt_username,item.getUser_name());
        }
        helper.setText(R.id.item_svc_txt_datatime,timeDifference);

        // Clearing the drawable when there is no avatar stops a recycled row from keeping the
        // previous comment's picture.
        if(item.getUser_head()!=null && !item.getUser_head().equals("")){
            ImageOptions options = new ImageOptions.Builder()
                    .setFadeIn(true).setCircular(true)
                    .setCrop(true)
                    .setSize(100, 100)
                    .build();
            x.image().bind((ImageView) helper.getView(R.id.item_svc_img_userheader), item.getUser_head(), options);
        } else {
            ((ImageView) helper.getView(R.id.item_svc_img_userheader)).setImageDrawable(null);
        }

        helper.setText(R.id.item_svc_txt_content_thumbupnum, changedouble(item.getCommentthumbupsize()));
        // Any value other than 1, including 0, shows the not-liked icon.
        if(item.getIsthumbupcomment() == 1){
            ((ImageView)helper.getView(R.id.item_svc_img_content_thumbup)).setImageResource(R.drawable.short_video_comment_thumbup);
        }else {
            ((ImageView)helper.getView(R.id.item_svc_img_content_thumbup)).setImageResource(R.drawable.short_video_comment_unthumbup);
        }

        // Set on every bind because views are reused, so a row always shows its comment text and
        // hides the image.
        helper.setText(R.id.item_svc_txt_content, item.getComments_details());
        helper.getView(R.id.item_svc_txt_content).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_svc_img_content).setVisibility(View.GONE);

    }
    /**
     * Counts below 10000 are printed in full. Larger ones are divided by 10000 and formatted with
     * one decimal plus 万: 9999 gives "9999", 15000 gives "1.5万" and 123456 gives "12.3万". Negative
     * counts fall in the first branch and are printed as they are.
     */
    private String changedouble(int num) {
        DecimalFormat sdf = new DecimalFormat("#.0");
        String nums;
        if (num < 10000) {
            nums = "" + num  ;
        } else {
            nums = sdf.format(num / 10000.0) + "万";
        }
        return nums;
    }
}
