/*
 * Fills a list with one row per ModuleItem, highlighting the row at selectedIndex with a tinted
 * background and the item's selected text colour. When the server config's first_navigate_style is
 * 2 each row also shows an icon, which setDefaultState picks from network URLs or from local
 * drawables found by file name.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.ModuleItem;
import com.fenralia.app.model.adaptor.BaseModuleItemAdaptor;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.Nav2ParserKt;

import java.util.List;

public class DoubleLeftMenuAdaptor extends BaseModuleItemAdaptor {
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Position of the highlighted row; setting it redraws nothing, rows pick it up the next time
     * getView runs for them.
     */
    protected int selectedIndex;

    public DoubleLeftMenuAdaptor(List<ModuleItem> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come back as they were, so every branch below sets icon visibility,
        // background and text colour explicitly to clear the previous row's state.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doublemenu_leftmenu_itemadaptor, null);

        TextView lable = convertView.findViewById(R.id.mItemLable);
        NetImageViewX icon = convertView.findViewById(R.id.mItemIcon);
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).first_navigate_style == 2) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(AppFactoryGlobalConfig.getDefaultImageLoadDrawable());
            // Transparent placeholder background; the default drawable is applied before
            // setDefaultState may start a load.
            icon.defaultBackGroundColor = 0x00000000;
            icon.setDefaultRes();
            setDefaultState(getItem(position), icon, selectedIndex == position);
        } else {
            icon.setVisibility(View.GONE);
        }
        lable.setText(getItem(position).name);
        if (selectedIndex == position) {
            // Black at alpha 0x1a (about 10%), a light grey highlight; unselected rows get fully
            // transparent.
            convertView.setBackgroundColor(0x1a000000);
            try {
                // If the navigate data cannot be parsed the exception is swallowed and the text
                // keeps its current colour.
                lable.setTextColor(Nav2ParserKt.parseSelectedTxtColor(getItem(position).navigate, mContext));
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            convertView.setBackgroundColor(0x00000000);
            try {
                lable.setTextColor(Nav2ParserKt.parseUnSelectedTxtColor(getItem(position).navigate, mContext));
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return convertView;
    }

    private void setDefaultState(final ModuleItem moduleItem, NetImageViewX moduleIcon, boolean isChecked) {
        // A positive imgNormalResId selects the network path: the placeholder is shown, then the
        // pressed or normal URL is loaded depending on isChecked; an empty URL leaves the
        // placeholder.
        if (moduleItem.imgNormalResId > 0) {
            if (isChecked) {
                moduleIcon.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
                moduleIcon.setDefaultRes();
                moduleIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                if (!TextUtils.isEmpty(moduleItem.imgPressUrl)) {
                    moduleIcon.load(moduleItem.imgPressUrl);
                }
            } else {
                moduleIcon.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
                moduleIcon.setDefaultRes();
                moduleIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                if (!TextUtils.isEmpty(moduleItem.imgNormalUrl)) {
                    moduleIcon.load(moduleItem.imgNormalUrl);
                }
            }
        } else {
            // Otherwise the local paths are turned into drawable ids by file name without suffix;
            // ids of 0 or less fall back to the default normal and checked drawables, and the
            // method runs again with an item rebuilt from these ids. With an empty local path
            // nothing is set beyond the placeholder from getView.
            if (!TextUtils.isEmpty(moduleItem.imgNormalLocalPath)) {
                int normalResId = Utility.getResId(mContext, FileUtil.getFileNameNoSuffix(moduleItem.imgNormalLocalPath), "drawable");
                int pressResId = Utility.getResId(mContext, FileUtil.getFileNameNoSuffix(moduleItem.imgPressLocalPath), "drawable");

                if (normalResId <= 0) {
                    normalResId = R.drawable.default_navigate_normal;
                }
                if (pressResId <= 0) {
                    pressResId = R.drawable.default_navigate_checked;
                }
                setDefaultState(new ModuleItem(moduleItem.name, normalResId, pressResId, moduleItem.imgNormalUrl,
                        moduleItem.imgPressUrl, moduleItem.type, moduleItem.isBigIco), moduleIcon, isChecked);
            }
        }
    }

}
