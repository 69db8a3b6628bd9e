package cn.priromex.tool.praise;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Holds one star target: its id, type, count and a weakly held count view.
 */
public class PraiseEntity {
    public String objectId;
    public int type;
    public WeakReference<TextView> tvStar;
    public long starTotal;
}
