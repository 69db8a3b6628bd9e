/*
 * Backs the saved-items list. It keeps the rows in its own list, and for each row it inflates or
 * reuses a cached view and sizes the image box from server config. It hides the image box when
 * there is no logo and may swap the image and text sides. The config is read once in the
 * constructor for the image ratio but read again for each row for the round-corner flag and the
 * layout side. The fragment fills it through setMetas and addMetas and reads rows back by
 * position.
 */
package com.fenralia.app.appfactory.fragment.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.newsmodule.model.collection.CollectionMeta;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.DefaultBgUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends BaseAdapter {

	/**
	 * Created in the constructor and kept for the adapter's life; callers change its contents
	 * rather than the reference.
	 */
	private List<CollectionMeta> metas;
	private Context context;
	private LayoutInflater inflater;
    private AppFactoryGlobalConfig.ServerAppConfigInfo serverAppConfigInfo;

	public CollectionListAdapter(Context context) {
		super();
		this.context = context;
		this.metas = new ArrayList<CollectionMeta>();
		inflater = LayoutInflater.from(context);
        serverAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(context);
	}
	
	public void setMetas(List<CollectionMeta> metas) {
		this.metas.clear();
		// Clearing and then adding means only one notifyDataSetChanged runs, from addMetas.
		addMetas(metas);
	}
	
	public void addMetas(List<CollectionMeta> metas) {
		this.metas.addAll(metas);
		notifyDataSetChanged();
	}
	
	public List<CollectionMeta> getMetas() {
		return metas;
	}

	public CollectionMeta getMeta(int position) {
		// A position at or past the end gives null instead of throwing, so callers get a null row
		// there.
		if(position < metas.size())return metas.get(position);
		return null;
	}

	@Override
	public int getCount() {
		return metas.size();
	}

	@Override
	public Object getItem(int position) {
		return metas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		View view = null;
		// On first inflate the holder is stored as the view's tag, so a recycled view skips the
		// findViewById calls.
		if (convertView == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.my_collection_item, parent, false);
			holder.imageLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);
			holder.infoLayout = (RelativeLayout) view.findViewById(R.id.infoLayout);
			holder.image = (NetImageViewX) view.findViewById(R.id.image);
			holder.videoLogo = (ImageView) view.findViewById(R.id.videoLogo);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.addTime = (TextView) view.findViewById(R.id.addTime);
			view.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			view = convertView;
		}
		
		CollectionMeta meta = metas.get(position);
        boolean isRound = AppFactoryGlobalConfig.getAppServerConfigInfo(context).isRound();

        // 动态设置logo图片的宽高
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.imageLayout.getLayoutParams();
        // Width follows the configured ratio against the layout height. For example, a 4 by 3 logo
        // config with a 90 px height gives a 120 px width. Without both sizes set, the box falls
        // back to 16:9, so 90 px gives 160 px.
        if (serverAppConfigInfo.listlogoHeight > 0 && serverAppConfigInfo.listlogoWidth > 0) {
            float times = serverAppConfigInfo.listlogoWidth * 1.0f / serverAppConfigInfo.listlogoHeight;
            int height = linearParams.height;
            linearParams.height = height;
            linearParams.width = (int) (height * times);
        } else {
            linearParams.width = linearParams.height * 16 / 9;
        }
        holder.imageLayout.setLayoutParams(linearParams);


        // Rows without a logo collapse the image box, leaving only the text.
        if (Util.isEmp(meta.getLogo())) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // The default background and drawable are set before load, so the placeholder shows
            // while the image is fetched.
            holder.image.defaultBackGroundResId = DefaultBgUtil.getDefaultImageBg(context);
            holder.image.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
            holder.image.setDefaultRes();
            holder.image.load(meta.getLogo(), isRound);
        }

        setImageDirection(holder);

		holder.title.setText(meta.getTitle());
		holder.addTime.setText(meta.getCreated_at());
		return view;
	}

    /**
     * 设置新闻列表左右显示（新闻在右图片在左/新闻在左图片在右）
     */
    private void setImageDirection(Holder holder) {
        // Only the value "1" moves the image to the start and puts the text after it with a
        // 10-dimen start margin; any other value leaves the layout as inflated.
        boolean isRight = "1".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list());
        if (isRight) {

            // 设置图片的位置在左边
            RelativeLayout.LayoutParams imageLayoutLayoutParams = (RelativeLayout.LayoutParams) holder.imageLayout.getLayoutParams();
            imageLayoutLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            imageLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            imageLayoutLayoutParams.setMarginStart(0);
            holder.imageLayout.setLayoutParams(imageLayoutLayoutParams);

            // 设置信息模块的位置在图片模块的右边
            RelativeLayout.LayoutParams infoLayoutLayoutParams = (RelativeLayout.LayoutParams) holder.infoLayout.getLayoutParams();
            infoLayoutLayoutParams.removeRule(RelativeLayout.START_OF);
            infoLayoutLayoutParams.addRule(RelativeLayout.END_OF,holder.imageLayout.getId());
            infoLayoutLayoutParams.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.dimen10));
            holder.infoLayout.setLayoutParams(infoLayoutLayoutParams);

        }
    }

	/**
	 * Caches a row's child views; it is carried on the row view as its tag.
	 */
	class Holder {
		RelativeLayout imageLayout;
		RelativeLayout infoLayout;
		NetImageViewX image;
		ImageView videoLogo;
		TextView title;
		TextView summary;
		TextView addTime;
	}
}
