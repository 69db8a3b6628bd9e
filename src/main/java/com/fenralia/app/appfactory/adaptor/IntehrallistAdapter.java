/*
 * Shows one row per ArticleItem in a points list: an icon loaded from getIcon, the title, and the
 * content prefixed with "+". Items of type 1 get the app tint on the text and the coin button; all
 * others are grey and use the gold_0 drawable for every button state.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.assembly.views.ImageButtonX;
import com.fenralia.app.assembly.views.NetImageViewE;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.DefaultBgUtil;

public class IntehrallistAdapter extends BaseAdaptor<ArticleItem> {


	public IntehrallistAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up on every call with no holder, and a recycled row keeps any earlier
		// state that is not overwritten below.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_list, null);
		NetImageViewE imgIntegral;

		TextView textIntegra1, textIntegra2;
		imgIntegral = (NetImageViewE) convertView.findViewById(R.id.item_integral_view);//左边图片
		textIntegra1 = (TextView) convertView.findViewById(R.id.item_integral_text);//积分说明
		textIntegra2 = (TextView) convertView.findViewById(R.id.item_integral_text1);//增加积分
		ImageButtonX imageButtonX = (ImageButtonX) convertView.findViewById(R.id.item_integral_gold);


		// The placeholder is applied before the load starts.
		imgIntegral.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
		imgIntegral.setDefaultRes();
		imgIntegral.load(mContentListData.get(position).getIcon());
		imgIntegral.setScaleType(ImageView.ScaleType.FIT_XY);


		textIntegra1.setText(mContentListData.get(position).getTitle());
		// For example, content 10 is shown as "+10".
		textIntegra2.setText("+" + mContentListData.get(position).getContent());
		//类型1使用主题色，其余为灰色
		if (mContentListData.get(position).getType() == 1) {
			int color = DefaultBgUtil.getTintColor(mContext);
			textIntegra2.setTextColor(color);
			imageButtonX.setTint(color, color);

		}else {
			textIntegra2.setTextColor(0xff999999);
			// The same drawable for normal, pressed and disabled states keeps the button's look
			// unchanged when tapped; updateEffDrawable then applies the new fields.
			Drawable drawable = convertView.getResources().getDrawable(R.drawable.gold_0);
			imageButtonX.normalImg = drawable;
			imageButtonX.pressImg = drawable;
			imageButtonX.unenableImg = drawable;
			imageButtonX.updateEffDrawable();
		}

		return convertView;
	}
}
