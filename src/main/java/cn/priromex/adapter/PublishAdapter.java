/*
 * Shows picked images as thumbnails, followed by one trailing camera cell. The list of image
 * addresses is shared with the caller, and the delete buttons remove entries from it directly. Two
 * view types keep camera and image rows from being recycled into each other. Taps on the camera
 * cell are passed to a listener set through setCameraClickListener.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class PublishAdapter extends BaseAdapter {
    private static final int TYPE0 = 0;
    private static final int TYPE1 = 1;
    private Context context;
    private CameraClickListener cameraClickListener;
    private List<String> list = new ArrayList<>();

    public PublishAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One cell more than the list holds, for the camera cell at the end: three images give
        // four cells.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0 || position == list.size()) {
            return TYPE0;
        } else {
            return TYPE1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types above, so that a row is only recycled into a row of the same
        // kind.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ViewHolder0 holder0 = null;
        final int type = getItemViewType(position);
        if (convertView == null) {
            if (type == TYPE0) {
                holder0 = new ViewHolder0();
                convertView = View.inflate(context, R.layout.item_publish_camera, null);
                holder0.ivCamera = (ImageView) convertView.findViewById(R.id.ivCamera);
                convertView.setTag(holder0);
            } else if (type == TYPE1) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_publish_img, null);
                holder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
                holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
                convertView.setTag(holder);
            }
        } else {
            if (type == TYPE0) {
                holder0 = (ViewHolder0) convertView.getTag();
            } else if (type == TYPE1) {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        if (type == TYPE1) {
            if (MainApplication.getInstance().getNightTheme()) {
                // Thumbnails are requested 90 px wide, through the night or the day loader
                // depending on the current theme.
                BaseTools.picassoNightShowImg(list.get(position) + "?imageView2/0/w/90", holder.ivImg);
            } else {
                BaseTools.picassoDayShowImg(list.get(position) + "?imageView2/0/w/90", holder.ivImg);
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the position bound when the row was drawn; the refresh rebinds every
                    // row, so later rows get their new positions.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else if (type == TYPE0) {
            holder0.ivCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a listener to have been set before the first tap.
                    cameraClickListener.CameraClick(v);
                }
            });
        }
        return convertView;
    }

    public interface CameraClickListener {
        void CameraClick(View v);
    }

    public void setCameraClickListener(CameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    class ViewHolder {
        ImageView ivDelete;
        ImageView ivImg;
    }

    class ViewHolder0 {
        ImageView ivCamera;
    }
}
