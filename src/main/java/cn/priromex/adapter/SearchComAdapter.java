/*
 * Binds community search results into rows with a name, member count, description, avatar and a
 * join or exit button. The join and exit icons come from theme attributes, read once in the
 * constructor, so they follow the current day or night theme. Taps on the button and on the whole
 * row are registered for the adapter's child-click listener.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchComAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    private int residExit;
    private int residJoin;


    private int dp45;

    public SearchComAdapter(Context context) {
        super(R.layout.item_community, null);
        initAdapter(context);
    }

    public SearchComAdapter(List<CommunityBean> list, Context context) {
        super(R.layout.item_community, list);
        initAdapter(context);
    }

    /**
     * Each theme attribute is read into its own typed array, which is recycled right after; a
     * missing attribute yields resource id 0.
     */
    private void initAdapter(Context context) {
        dp45 = DensityUtil.dip2px(context, 45);

        int[] attrsArray = {R.attr.ic_com_exit};
        TypedArray typedArray = context.obtainStyledAttributes(attrsArray);
        residExit = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        int[] attrsArray2 = {R.attr.ic_com_join};
        TypedArray typedArray2 = context.obtainStyledAttributes(attrsArray2);
        residJoin = typedArray2.getResourceId(0, 0);
        typedArray2.recycle();
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityBean item) {
        // The member count is turned into text with + "", because an int passed to setText would
        // pick the overload that takes a string resource id.
        helper.setText(R.id.tvComName, item.getName())
                .setText(R.id.tvComMemberCount, item.getPersonTotal() + "")
                .addOnClickListener(R.id.ivJoin)
                .addOnClickListener(R.id.rlItem);

        if (MainApplication.getInstance().getNightTheme()) {
            // The avatar is requested as a square 45 dp on each side, in pixels, through the night
            // or the day loader.
            BaseTools.picassoNightShowImg(item.getIcon() + "?imageView2/1/w/" + dp45 + "/h/" + dp45 + "/interlace/1", (ImageView) helper.getView(R.id.rvAvatar));
        } else {
            BaseTools.picassoDayShowImg(item.getIcon() + "?imageView2/1/w/" + dp45 + "/h/" + dp45 + "/interlace/1", (ImageView) helper.getView(R.id.rvAvatar));
        }

        helper.getView(R.id.ivJoin).setVisibility(View.VISIBLE);
        TextView tvDescribe = helper.getView(R.id.tvDescribe);
        // The description is capped at 16 ems wide.
        tvDescribe.setMaxEms(16);

        // A null description clears the recycled text, so a row never shows the text of an
        // earlier item.
        if (item.getDescribe() != null) {
            tvDescribe.setText(item.getDescribe());
        } else {
            tvDescribe.setText("");
        }
        // Joined (1) shows the exit icon and not joined (0) shows the join icon; any other value
        // leaves whatever icon the recycled row had.
        if (item.getIsJoin() == 1) {
            helper.setImageResource(R.id.ivJoin, residExit);
        } else if (item.getIsJoin() == 0) {
            helper.setImageResource(R.id.ivJoin, residJoin);
        }
    }
}
