/*
 * List adapter for user-center entries: each row shows an H5LinkItem's title and an icon loaded
 * into a NetImageViewX after the default placeholder is reapplied. The icon field may hold a JSON
 * array of URLs, in which case the first element is loaded; otherwise the raw string is loaded as
 * is.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.H5LinkItem;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.interfaces.InterfaceLayout;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import java.util.List;

import org.json.JSONArray;

public class UserCenterListAdaptor extends BaseAdaptor<H5LinkItem> implements InterfaceLayout {

    public UserCenterListAdaptor() {
    }

    public UserCenterListAdaptor(Context context, List<H5LinkItem> data) {
        super(context, data);
    }

    public UserCenterListAdaptor(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder is kept, so both views are looked up again on every bind, including for
        // recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResID(), null);
        }
        NetImageViewX itemIcon = (NetImageViewX) convertView.findViewById(R.id.itemIcon);
        TextView itemLable = (TextView) convertView.findViewById(R.id.itemLable);
        itemLable.setText(getItem(position).getTitle());
        // The placeholder settings are reapplied on every bind before the load, so a recycled row
        // is reset before its new icon is requested.
        itemIcon.defaultBackGroundColor = 0;
        itemIcon.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
        itemIcon.setDefaultRes();
        itemIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        String defaultUrl = getItem(position).getIcon();
        // A value like ["u1","u2"] loads "u1", and an empty array loads "". A plain string that is
        // not JSON makes the JSONArray constructor throw, so the catch loads the original string
        // unchanged.
        try {
            JSONArray array = new JSONArray(defaultUrl);
            defaultUrl = array.optString(0, "");
            itemIcon.load(defaultUrl);
        } catch (Exception e) {
            itemIcon.load(defaultUrl);
        }
        return convertView;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.adaptor_usercenter_list;
    }
}
