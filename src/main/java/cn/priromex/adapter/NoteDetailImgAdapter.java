/*
 * Binds the image list of a note into a grid of image cells, sizing each cell from the screen
 * width and the number of images. The list passed in is kept as the adapter's own store, because
 * the superclass is given no list; getCount, getItem, clear and both add methods are overridden to
 * read and change that list instead. Cell widths are worked out once in the constructor, so they
 * follow the list size at construction time. A single image is laid out at its own proportions
 * within a cap, while two or more images get square cells of one fixed width.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.priromex.R;
import cn.priromex.module.base.shequ.UploadImgEntity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import java.util.List;

public class NoteDetailImgAdapter extends ArrayAdapter<UploadImgEntity> {

    private LayoutInflater inflater;
    /**
     * Backing list shared with the caller; every count, lookup and change goes through it.
     */
    private List<UploadImgEntity> imgUrlList;
    /**
     * Side of a square cell in the two- or three-image layouts, in pixels; it stays 0 when the
     * list is null at construction.
     */
    private int itemWidth;
    private int dp232;
    private int dp336;

    public NoteDetailImgAdapter(Context context, List<UploadImgEntity> imgUrlList) {
        super(context, R.layout.item_note_detail_img);
        inflater = LayoutInflater.from(context);
        this.imgUrlList = imgUrlList;

        initAdapter(context);
    }

    /**
     * The 42 dp is taken off the window width before dividing. Example: if 42 dp is 126 px on a
     * 1080-px-wide window, two images give (1080 - 126) / 2 = 477 px cells, and three or more give
     * 318 px.
     */
    private void initAdapter(Context context) {
        if (imgUrlList != null) {
            if (imgUrlList.size() == 2) {
                itemWidth = (BaseTools.getWindowsWidth(context) - DensityUtil.dip2px(context, 42)) / 2;
            } else {
                itemWidth = (BaseTools.getWindowsWidth(context) - DensityUtil.dip2px(context, 42)) / 3;
            }
        }

        dp232 = DensityUtil.dip2px(context, 232);
        dp336 = DensityUtil.dip2px(context, 336);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String imgUrl = imgUrlList.get(position).getKey();
        if (imgUrl == null) {
            return null;
        }

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_note_detail_img, null);
            viewHolder = new ViewHolder();
            viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // One image keeps its shape but is capped at half the screen width and a third of the
        // screen height, with 10 dp margins above and below.
        if (imgUrlList.size() == 1) {
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(viewHolder.ivImg.getLayoutParams());
            margin.setMargins(0, DensityUtil.dip2px(getContext(), 10), 0, DensityUtil.dip2px(getContext(), 10));
            // Copying the margin params carries the 10 dp margins into the LinearLayout params
            // that are sized below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int pmWidth = wm.getDefaultDisplay().getWidth();
            int pmHeight = wm.getDefaultDisplay().getHeight();
            int phoneHeight = (int) (pmHeight * 1.0 / 3);
            int phoneWidth = (int) (pmWidth * 1.0 / 2);
            UploadImgEntity imgEntity = imgUrlList.get(position);
            int imgWidth = imgEntity.getWidth();
            int imgHeight = imgEntity.getHeight();
            // Cap shape as width over height; an image wider in shape than this is limited by
            // width, otherwise by height. On a 1080x1920 screen the cap is 540x640, about 0.84.
            float loderw = (float) (phoneWidth * 1.0 / phoneHeight);
            // Missing or non-positive sizes fall back to a square of half the screen width, for
            // example 540x540.
            if (imgWidth <= 0 || imgHeight <= 0) {
                imgWidth = imgHeight = phoneWidth;
                layoutParams.width = imgWidth;
                layoutParams.height = imgHeight;
            } else if ((float) (imgWidth * 1.0 / imgHeight) > loderw) {
                if (imgWidth > phoneWidth) {
                    // Height shrinks with the width, keeping the image's shape. Example: 2000x400
                    // with a 540x640 cap becomes 540x108.
                    imgHeight = (int) (imgHeight * 1.0 / imgWidth * phoneWidth);
                    imgWidth = phoneWidth;
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                } else {
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                }
            } else {
                // Tall images are limited by height: 600x1200 under a 540x640 cap becomes 320x640.
                if (imgHeight > phoneHeight) {
                    imgWidth = (int) (imgWidth * 1.0 / imgHeight * phoneHeight);
                    imgHeight = phoneHeight;
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                } else {
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                }
            }

            viewHolder.ivImg.setLayoutParams(layoutParams);

            // The computed size also goes into the imageView2 parameters of the request, so the
            // loaded image matches the cell.
            BaseTools.picassoDanAndNight(imgEntity.getKey() + "?imageView2/1/w/" + imgWidth + "/h/" + imgHeight + "/interlace/1", viewHolder.ivImg);
        } else if (imgUrlList.size() == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
            }
            viewHolder.ivImg.setLayoutParams(layoutParams);
            BaseTools.picassoDayShowImg(imgUrl + "?imageView2/2/w/" + itemWidth + "/h/" + itemWidth + "/interlace/1", viewHolder.ivImg);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            } else {
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
            }
            viewHolder.ivImg.setLayoutParams(layoutParams);
            BaseTools.picassoDayShowImg(imgUrl + "?imageView2/2/w/" + itemWidth + "/h/" + itemWidth + "/interlace/1", viewHolder.ivImg);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return imgUrlList.size();
    }

    @Override
    public UploadImgEntity getItem(int position) {
        return imgUrlList.get(position);
    }

    /**
     * Empties the backing list but does not call notifyDataSetChanged itself.
     */
    @Override
    public void clear() {
        imgUrlList.clear();
    }

    /**
     * Appends to the end and refreshes; an empty argument changes nothing. The log shows the size
     * of the argument, not of the stored list, because the parameter hides the field.
     */
    public void add(List<UploadImgEntity> imgUrlList) {
        if (!imgUrlList.isEmpty()) {
            this.imgUrlList.addAll(imgUrlList);
            Log.w("comment-size:", String.valueOf(imgUrlList.size()));
            notifyDataSetChanged();
        }
    }

    @Override
    public void add(UploadImgEntity imgUrl) {
        imgUrlList.add(0, imgUrl);
        notifyDataSetChanged();
    }

    /**
     * Caches the image view in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        private ImageView ivImg;

    }
}
