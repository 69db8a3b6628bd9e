/*
 * Row view for one community that shows its name, member count and icon, plus a button that joins
 * or leaves it. setCommunityBean stores the bean and binds it to the views. The click handler
 * calls SheQuManager, and on status code 0 it flips the bean's isJoin flag and redraws the button
 * through updateUI. The bean is mutable state shared by the listener and updateUI, so
 * setCommunityBean must run before the row is used.
 */
package cn.priromex.framework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.SheQuManager;
import cn.priromex.tool.BaseTools;

import com.android.volley.VolleyError;

public class CommunityItem extends LinearLayout {
    private RoundedImageView rvAvatar;
    private TextView tvComName;
    private TextView tvComMemberCount;
    private ImageView ivJoin;
    private Context context;
    private CommunityBean communityBean;
    /**
     * Both progress dialogs are built once in initView and reused for every tap. Whichever one is
     * shown is dismissed in both the success and the error callback.
     */
    ProgressDialog joinPd;
    ProgressDialog exitPd;


    public CommunityItem(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This constructor is used when the view is built from XML.
     */
    public CommunityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        joinPd = new ProgressDialog(context);
        joinPd.setMessage("正在加入...");
        exitPd = new ProgressDialog(context);
        exitPd.setMessage("正在退出...");

        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.item_community, this);
        rvAvatar = (RoundedImageView) findViewById(R.id.rvAvatar);
        tvComName = (TextView) findViewById(R.id.tvComName);
        tvComMemberCount = (TextView) findViewById(R.id.tvComMemberCount);
        ivJoin = (ImageView) findViewById(R.id.ivJoin);

    }
    /**
     * Call this before the row is shown or tapped, because bindData and the click listener both
     * read communityBean.
     */
    public void setCommunityBean(CommunityBean communityBean){
        this.communityBean = communityBean;
        bindData();
    }

    private void bindData(){
        tvComName.setText(communityBean.getName());
        tvComMemberCount.setText(communityBean.getPersonTotal()+"");
        // Night mode picks a different Picasso loader. Both branches append the same fixed query
        // suffix to the icon URL.
        if(MainApplication.getInstance().getNightTheme()){
            BaseTools.picassoNightShowImg(communityBean.getIcon()+"?imageView2/0/w/90",rvAvatar);
        }else {
            BaseTools.picassoDayShowImg(communityBean.getIcon()+"?imageView2/0/w/90",rvAvatar);
        }
        updateUI();

        // Each bind registers a new listener that replaces the previous one. The listener reads
        // communityBean at click time, so it sees later setIsJoin changes.
        ivJoin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(communityBean.getIsJoin() == 0){
                    // Joining requires login, and a logged-out user is sent to LoginActivity with
                    // no request made. The leave branch below has no such check.
                    if(MainApplication.getInstance().isLogined()){
                        joinPd.show();
                        SheQuManager.joinCommunity(communityBean.getCommunityId(),new SheQuManager.WrapListener<BaseData>() {
                            @Override
                            public void onMyResponse(BaseData item) {
                                // The progress dialog is dismissed on any response; the join state
                                // changes only on status 0.
                                joinPd.dismiss();
                                if(item.getStatusCode() == 0){
                                    communityBean.setIsJoin(1);
                                    updateUI();
                                }
                            }
                        }, new SheQuManager.WrapErrorListener() {
                            @Override
                            public void onMyErrorResponse(VolleyError volleyError) {
                                joinPd.dismiss();
                            }
                        });
                    }else{
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }else if(communityBean.getIsJoin() == 1){
                    exitPd.show();
                    SheQuManager.exitCommunity(communityBean.getCommunityId(),new SheQuManager.WrapListener<BaseData>() {
                        @Override
                        public void onMyResponse(BaseData item) {
                            exitPd.dismiss();
                            if (item.getStatusCode() == 0) {
                                communityBean.setIsJoin(0);
                                updateUI();
                            }
                        }
                    }, new SheQuManager.WrapErrorListener() {
                        @Override
                        public void onMyErrorResponse(VolleyError volleyError) {
                            exitPd.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Any isJoin other than 0, including 1, shows the exit icon.
     */
    private void updateUI(){
        if(communityBean.getIsJoin() == 0){
            ivJoin.setImageResource(R.mipmap.ic_com_join);
        }else {
            ivJoin.setImageResource(R.mipmap.ic_com_exit);
        }
    }

}
