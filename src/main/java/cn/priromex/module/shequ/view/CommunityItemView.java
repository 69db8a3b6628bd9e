/*
 * Custom list row for one community. It inflates a layout holding an avatar, name, member count
 * and join icon, and keeps references to those children. Two private methods POST the current
 * user's id and a community id to join or quit that community. On success they swap the join icon
 * between its join and exit images, so the icon tracks the membership state the server confirmed.
 */
package cn.priromex.module.shequ.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 社群列表项控件
 */
public class CommunityItemView extends RelativeLayout {
    /**
     * Fields are filled once in initView and shared by both network callbacks.
     */
    private RoundedImageView communityImg;
    private TextView communityTitle;
    private TextView communityPeopleNum;
    private ImageView communityJoin;

    /**
     * Every constructor calls initView, so the child references exist however the view is created.
     */
    public CommunityItemView(Context context) {
        super(context);
        initView(context);
    }

    public CommunityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly under this
        // RelativeLayout.
        View v = View.inflate(context, R.layout.item_community, this);
        communityImg = (RoundedImageView) v.findViewById(R.id.rvAvatar);
        communityTitle = (TextView) v.findViewById(R.id.tvComName);
        communityPeopleNum = (TextView) v.findViewById(R.id.tvComMemberCount);
        communityJoin = (ImageView) v.findViewById(R.id.ivJoin);
    }

    /**
     * 加入某一个社群
     */
    private void joinCommunity(final int communityId){
        NetRequest.PostRequest("/community/joinCommunity", BaseData.class, new HttpHandler<BaseData>() {
            @Override
            public void reqSuccess(BaseData response) {
                // Runs only on success, so the icon changes only after the server accepts the
                // join.
                communityJoin.setImageResource(R.mipmap.ic_com_exit);
            }

            @Override
            public void reqFail(BaseData response) {

            }

            @Override
            public void reqError(String msg) {

            }

            @Override
            public Map<String, String> getsParams() {
                // communityId is sent as a decimal string, for example 42 becomes "42"; userId
                // comes from the app-wide MainApplication instance.
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("communityId",communityId+"");
                return params;
            }
        });
    }

    /**
     * 退出某一个社群
     */
    private void exitCommunity(final int communityId){
        // Mirrors joinCommunity: same parameters, but a different endpoint and the opposite icon
        // on success.
        NetRequest.PostRequest("/community/quitCommunity", BaseData.class, new HttpHandler<BaseData>() {
            @Override
            public void reqSuccess(BaseData response) {
                // Restores the join image so the row offers joining again.
                communityJoin.setImageResource(R.mipmap.ic_com_join);
            }

            @Override
            public void reqFail(BaseData response) {

            }

            @Override
            public void reqError(String msg) {

            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("communityId",communityId+"");
                return params;
            }
        });
    }


}
