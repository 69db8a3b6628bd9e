/*
 * Binds media accounts into rows with an avatar, name, slogan and a subscribe button whose state
 * depends on login. For logged-in users the state comes from the item's follow status; otherwise
 * it comes from id lists kept locally by the application. Taps on the button are registered for
 * the adapter's child-click listener.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.SubscribeHelper;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class SubscribeAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    private int clickPosition;

    private int dp40;


    private SubscribeHelper subscribeHelper;

    public SubscribeAdapter(Context context) {
        super(R.layout.item_subscribe, null);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        dp40 = DensityUtil.dip2px(context, 40);
    }

    @Override
    protected void convert(BaseViewHolder helper, Media item) {
        TextView tvSubscribe = helper.getView(R.id.tvSubscribe);
        helper.setText(R.id.tvTitle, item.getNickname())
                .setText(R.id.tvDesc, item.getSlogan())
                .addOnClickListener(R.id.tvSubscribe);

        // The avatar is requested as a square 40 dp on each side, in pixels.
        if (MainApplication.getInstance().getNightTheme()) {
            BaseTools.picassoNightShowImg(item.getUserIcon() + "?imageView2/1/w/" + dp40 + "/h/" + dp40 + "/interlace/1", (ImageView) helper.getView(R.id.rvAvatar));
        } else {
            BaseTools.picassoDayShowImg(item.getUserIcon() + "?imageView2/1/w/" + dp40 + "/h/" + dp40 + "/interlace/1", (ImageView) helper.getView(R.id.rvAvatar));
        }

        if (DemoHXSDKHelper.getInstance().isLogined()) {
            // A follow status of 1 or 3 counts as subscribed and shows "已订阅" (subscribed) with the
            // button selected; any other status shows "订阅" (subscribe).
            if (item.getFollowStatus() == 1 || item.getFollowStatus() == 3) {
                tvSubscribe.setSelected(true);
                tvSubscribe.setText("已订阅");
            } else {
                tvSubscribe.setSelected(false);
                tvSubscribe.setText("订阅");
            }
        } else {
            // When logged out, the user id must equal a whole entry of one of two comma-separated
            // strings, the subscribed media ids or the government ids. The entries of "12,34" are
            // "12" and "34", so a partial match such as "3" does not count.
            if (Arrays.asList(MainApplication.getInstance().getSubscribedMediaIds().split(",")).contains(item.getUserId())
                    || Arrays.asList(MainApplication.getInstance().getGovIds().split(",")).contains(item.getUserId())) {
                // The result is written back into the item, so code that reads its follow status
                // later sees the same state as the button.
                item.setFollowStatus(1);
                tvSubscribe.setSelected(true);
                tvSubscribe.setText("已订阅");
            } else {
                item.setFollowStatus(0);
                tvSubscribe.setSelected(false);
                tvSubscribe.setText("订阅");
            }
        }
    }
}
