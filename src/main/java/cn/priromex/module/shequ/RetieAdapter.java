/*
 * Adapts a list of integer flags to rows. Flag 0 gives a three-image row, 1 a one-image row, and
 * any other value an empty placeholder row. Each row type keeps a holder in its view tag so
 * recycled rows skip the view lookups. Every image loads from the same fixed address through
 * Picasso, and the text views are looked up but never filled.
 */
package cn.priromex.module.shequ;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RetieAdapter extends BaseAdapter {

    /**
     * THREE and ONE are both the flag values in the data and the view type ids, so they must stay
     * within 0..COUNT-1.
     */
    private final int THREE = 0;
    private final int ONE = 1;

    /**
     * Must equal the number of recyclable row types that getItemViewType can return (THREE and
     * ONE).
     */
    private final int COUNT = 2;//type count
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Integer> arrayList;

    public RetieAdapter(Context context, ArrayList<Integer> arrayList) {
        super();
        this.context = context;
        this.arrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The Integer is auto-unboxed here, so a null element throws NullPointerException.
        int flag = arrayList.get(position);

        switch (flag) {
            case THREE:
                return THREE;
            case ONE:
                return ONE;
        }

        // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE. ListView never recycles such rows, so
        // getView gets no convertView of a different type for them.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return COUNT;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list changes.
        return i;
    }

    /**
     * Caches the views of a three-image row so a recycled row needs no findViewById calls.
     */
    class ViewHolderTHREE {
        ImageView retie1_head;
        ImageView retie1_img1;
        ImageView retie1_img2;
        ImageView retie1_img3;
        TextView retie1_pingnum;
        TextView retie1_time;
        TextView retie1_title;
        TextView retie1_uname;
        TextView retie1_zan;

    }

    /**
     * Caches the views of a one-image row, set as the view tag when the row is first inflated.
     */
    class ViewHolderONE {
        ImageView retie2_head;
        ImageView retie2_img1;
        TextView retie2_pingnum;
        TextView retie2_time;
        TextView retie2_title;
        TextView retie2_uname;
        TextView retie2_zan;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        ViewHolderTHREE holderTHREE = null;
        ViewHolderONE holderONE = null;

        // Placeholder rows are inflated fresh each time and get no holder, since no images are
        // loaded into them.
        if (type == -1) {
            view = inflater.inflate(R.layout.list_item_null, null);
        } else {
            // Recycled rows come back only for the same view type, so the tag read below holds the
            // matching holder class.
            if (view == null) {
                if (type == THREE) {
                    view = inflater.inflate(R.layout.fragment_retie1_layout, null);
                    holderTHREE = new ViewHolderTHREE();
                    holderTHREE.retie1_head = (ImageView) view.findViewById(R.id.retie1_head);
                    holderTHREE.retie1_img1 = (ImageView) view.findViewById(R.id.retie1_img1);
                    holderTHREE.retie1_img2 = (ImageView) view.findViewById(R.id.retie1_img2);
                    holderTHREE.retie1_img3 = (ImageView) view.findViewById(R.id.retie1_img3);
                    holderTHREE.retie1_pingnum = (TextView) view.findViewById(R.id.retie1_pingnum);
                    holderTHREE.retie1_time = (TextView) view.findViewById(R.id.retie1_time);
                    holderTHREE.retie1_title = (TextView) view.findViewById(R.id.retie1_title);
                    holderTHREE.retie1_uname = (TextView) view.findViewById(R.id.retie1_uname);
                    holderTHREE.retie1_zan = (TextView) view.findViewById(R.id.retie1_zan);
                    view.setTag(holderTHREE);
                } else if (type == ONE) {
                    view = inflater.inflate(R.layout.fragment_retie2, null);
                    holderONE = new ViewHolderONE();
                    holderONE.retie2_head = (ImageView) view.findViewById(R.id.retie2_head);
                    holderONE.retie2_img1 = (ImageView) view.findViewById(R.id.retie2_img1);
                    holderONE.retie2_pingnum = (TextView) view.findViewById(R.id.retie2_pingnum);
                    holderONE.retie2_time = (TextView) view.findViewById(R.id.retie2_time);
                    holderONE.retie2_title = (TextView) view.findViewById(R.id.retie2_title);
                    holderONE.retie2_uname = (TextView) view.findViewById(R.id.retie2_uname);
                    holderONE.retie2_zan = (TextView) view.findViewById(R.id.retie2_zan);
                    view.setTag(holderONE);
                }
            }
            {
                // The images are loaded for both new and recycled rows. The shared logo is shown
                // while loading and if the load fails.
                if (type == THREE) {
                    // Reads the holder back from the tag, whether it was set just above or on a
                    // recycled row.
                    holderTHREE = (ViewHolderTHREE) view.getTag();
                    String url = "http://attach.bbs.miui.com/forum/month_1012/101203122706c89249c8f58fcc.jpg";
                    // Picasso cancels any earlier request aimed at the same ImageView, so a
                    // recycled row does not later show an image meant for another row.
                    Picasso.with(context).load(url).placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white).into(holderTHREE.retie1_img1);
                    Picasso.with(context).load(url).placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white).into(holderTHREE.retie1_img2);
                    Picasso.with(context).load(url).placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white).into(holderTHREE.retie1_img3);

                } else if (type == ONE) {
                    // Recovers the one-image holder from the tag; the type check above ensures it
                    // is a ViewHolderONE.
                    holderONE = (ViewHolderONE) view.getTag();
                    String url = "http://attach.bbs.miui.com/forum/month_1012/101203122706c89249c8f58fcc.jpg";
                    Picasso.with(context).load(url).placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white).into(holderONE.retie2_img1);
                }
            }
        }

        // Returns the placeholder row, the new row or the recycled row with its images requested.
        return view;
    }
}
