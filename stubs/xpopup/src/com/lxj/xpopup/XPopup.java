// Stand-in for XPopup (not the real library): the builder of the loading popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Unlike XPopup's Builder, this one has no touch-outside setting, so that stays true.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.isDismissOnBackPressed = dismiss;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView v = new LoadingPopupView(context, info);
            v.setTitle(title);
            return v;
        }
    }
}
