package com.fenralia.app.view.floatwin;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.component.ComponentItem;

import org.json.JSONObject;

/**
 * The floating button a list page shows when its data holds a "float" component: the component's
 * logo; a tap opens the component through the class set in ComponentClickClass
 * (OpenItemComponent(Context, ComponentItem, JSONObject)).
 */
public class FloatButtonGroup extends LinearLayout {
    public static Class<?> ComponentClickClass;
    public ComponentItem componentItem;
    private final NetImageViewX button;

    public FloatButtonGroup(Context context) {
        super(context);
        button = new NetImageViewX(context);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        button.setOnClickListener(this::open);
    }

    /** Whether the page data holds a floating component. */
    public static boolean haveFloatField(JSONObject data) {
        return data != null && data.optJSONObject("float") != null;
    }

    public void setData(JSONObject data) {
        JSONObject f = data == null ? null : data.optJSONObject("float");
        if (f == null) {
            clear();
            return;
        }
        componentItem = new ComponentItem();
        componentItem.parse(f);
        button.load(componentItem.getLogo());
    }

    public void clear() {
        componentItem = null;
        button.setImageDrawable(null);
    }

    private void open(View v) {
        if (componentItem == null || ComponentClickClass == null) return;
        try {
            Reflect.on(ComponentClickClass).call("OpenItemComponent", v.getContext(), componentItem, componentItem.orginDataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
