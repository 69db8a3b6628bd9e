/*
 * Binds Media items to list_item_wenba_experts rows that show an avatar, a nickname, a slogan,
 * follower and question counts, an add-attention button and a large background picture. The
 * constructor computes one picture size from the window width, and each newly inflated row applies
 * it to its two picture views. getView fills reused rows through a ViewHolder kept in the row tag.
 * It hides counts that are zero and hides the add button for some follow states. The add methods
 * change the base adapter's list and then notify the list.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import java.util.List;

public class MediaAdapter5 extends NewDhbBaseAdapter<Media> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * One instance is shared by every row. Its width is the window width less 20 dp, and its
     * height is three quarters of that width.
     */
    RelativeLayout.LayoutParams layoutParamsRelativeBig;



    private View.OnClickListener onClickListener;

    public MediaAdapter5(Context context, View.OnClickListener onClickListener) {
        super(null);
        mContext = context;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);

        // Worked example: with a window width of 1080 and dip2px returning 60, the width is 1020
        // and the height is 1020 * 3 / 4 = 765 after integer division.
        int width = BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 20.0F);
        int height = width * 3 / 4;
        layoutParamsRelativeBig = new RelativeLayout.LayoutParams(
                width, height);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Media media = mData.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_wenba_experts, null);
            viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
            viewHolder.ivPicCover = (ImageView) convertView.findViewById(R.id.imageView_pic_cover);
            // These params are set only when a row is first inflated; recycled rows keep them.
            viewHolder.ivPic.setLayoutParams(layoutParamsRelativeBig);
            viewHolder.ivPicCover.setLayoutParams(layoutParamsRelativeBig);
            viewHolder.tvFans = (TextView) convertView.findViewById(R.id.textView_fans);
            viewHolder.tvQuestion = (TextView) convertView.findViewById(R.id.textView_question);
            viewHolder.tvFansCount = (TextView) convertView.findViewById(R.id.textView_fans_count);
            viewHolder.tvFansCount = (TextView) convertView.findViewById(R.id.textView_fans_count);
            viewHolder.tvQuestionCount = (TextView) convertView.findViewById(R.id.textView_question_count);

            viewHolder.tvSlogan = (TextView) convertView.findViewById(R.id.textview_slogan);
            viewHolder.tvAdd = (TextView) convertView.findViewById(R.id.textView_add_attention);
            convertView.setTag(viewHolder);
        }

        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.tvName.setText(media.getNickname());
        viewHolder.tvSlogan.setText(media.getSlogan());

        // A count of zero hides both the label and the number. Any other value shows them again,
        // which matters because a recycled row may have hidden them.
        if (media.getFansTotal() == 0) {
            viewHolder.tvFans.setVisibility(View.GONE);
            viewHolder.tvFansCount.setVisibility(View.GONE);
        } else {
            viewHolder.tvFans.setVisibility(View.VISIBLE);
            viewHolder.tvFansCount.setVisibility(View.VISIBLE);
            viewHolder.tvFansCount.setText(String.valueOf(media.getFansTotal()));
        }

        if (media.getQuestionTotal() == 0) {
            viewHolder.tvQuestion.setVisibility(View.GONE);
            viewHolder.tvQuestionCount.setVisibility(View.GONE);
        } else {
            viewHolder.tvQuestion.setVisibility(View.VISIBLE);
            viewHolder.tvQuestionCount.setVisibility(View.VISIBLE);
            viewHolder.tvQuestionCount.setText(String.valueOf(media.getQuestionTotal()));
        }

        // A follow status of 1 or 3 hides the add-attention view; every other value shows it.
        if(media.getFollowStatus()==1 || media.getFollowStatus()==3)
            viewHolder.tvAdd.setVisibility(View.GONE);
        else
            viewHolder.tvAdd.setVisibility(View.VISIBLE);


        // The tag carries the row's Media, so the shared listener can see which item's view was
        // clicked.
        viewHolder.tvAdd.setTag(media);
        viewHolder.tvAdd.setOnClickListener(onClickListener);

        BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", viewHolder.ivAvatar);



        // Only the background picture switches loader with the night theme; the avatar above
        // always uses the day loader. The picture is requested with a width-600 query appended to
        // its URL.
        if(MainApplication.getInstance().getNightTheme())
            BaseTools.picassoNightShowImg(media.getBgImg() + "?imageView2/0/w/600", viewHolder.ivPic);
        else
            BaseTools.picassoDayShowImg(media.getBgImg() + "?imageView2/0/w/600", viewHolder.ivPic);
        return convertView;
    }


    public void add(List<Media> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void add(Media media) {
        mData.add(0, media);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
    }


    class ViewHolder {
        private RoundedImageView ivAvatar;
        private TextView tvName, tvSlogan, tvFansCount, tvQuestionCount, tvFans, tvQuestion;
        private TextView tvAdd;
        private ImageView ivPic,ivPicCover;
    }
}
