/*
 * Binds comment rows under a post detail and also carries the actions taken on those rows. The
 * actions are a confirm-then-delete flow, a praise request, and navigation to a user's page
 * according to user type. convert registers picture, delete and avatar clicks, so the host's
 * child-click listener decides which action to run. Deletion goes from the alertCancelWarn dialog
 * to cancelComment's POST. On success, the DeleteSuccess callback runs and the comment is removed
 * from mData. Both requests capture their target comment when sent and change only that object
 * when the response arrives.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.shequ.UploadImgEntity;
import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.CommentHelper;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteDetailAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    private Context mContext;
    private int dp44;
    private int dp36;
    /**
     * When true, rows use a smaller 36dp avatar and hide the reply count; it is fixed at
     * construction for every row.
     */
    private boolean fromCommentAgain;
    /**
     * Must be set through setDeleteSuccess before any delete succeeds, because the success path
     * calls it without a null check.
     */
    private DeleteSuccess mDeleteSuccess;
    public NoteDetailAdapter(Context context) {
        // Every row uses the same single layout, and the list starts with no initial data.
        super(R.layout.item_note_detail, null);
        this.mContext = context;
        initAdapter(context);
    }

    public NoteDetailAdapter(Context context, boolean fromCommentAgain) {
        this(context);
        this.fromCommentAgain = fromCommentAgain;
    }
    private void initAdapter(Context context) {
        dp44=DensityUtil.dip2px(context,44);
        dp36=DensityUtil.dip2px(context,36);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        int position = helper.getLayoutPosition();
        // Reads the data row at layout position minus one, so layout position 1 maps to mData
        // index 0; this assumes exactly one row sits ahead of the data rows.
        Comment comment = mData.get(position - 1);
        helper.setText(R.id.tvNickName,comment.getNickname())
                .setText(R.id.tvCommentContent,comment.getContent())
                .setText(R.id.tvTime,DateUtils.getTimestampString(comment.getCommentTime()))
                .setText(R.id.tvCommentNum,CommentHelper.getCommentCount(comment.getCommentId() + "",  comment.getCommentTotal()))
                .addOnClickListener(R.id.ivPic)
                .addOnClickListener(R.id.ivDelete);

        //根据评论数据评论图片是否显示
        if(item.getImgs()==null || item.getImgs().size()==0 || item.getImgs().get(0)==null){
            // Hidden when there is no image list, it is empty, or its first entry is null.
            helper.getView(R.id.ivPic).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ivPic);
        helper.addOnClickListener(R.id.rvAvatar);

       // Only this branch sets the avatar size, so the 36dp size applies only in this mode.
       if(fromCommentAgain){
           FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) helper.getView(R.id.rvAvatar).getLayoutParams();
           // Builds new 36dp params when the avatar has none yet; otherwise it resizes the
           // existing ones in place.
           if (lp == null) {
               lp = new FrameLayout.LayoutParams(dp36,dp36);
           } else {
               lp.width = dp36;
               lp.height = dp36;
           }
           helper.getView(R.id.rvAvatar).setLayoutParams(lp);
           helper.getView(R.id.tvCommentNum).setVisibility(View.GONE);
       }
        // Only mType 3 shows the V badge.
        if(comment.getmType()==3){
            helper.getView(R.id.ivV).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivV).setVisibility(View.GONE);
        }
        // The delete icon shows only when someone is logged in and owns the comment. getUserId
        // must not be null here.
        if(DemoHXSDKHelper.getInstance().isLogined() && comment.getUserId().equals(MainApplication.getInstance().getUserId_2())){
            helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ivDelete).setVisibility(View.GONE);
        }

        // The picture is loaded only when its first entry also has a key, a stricter check than
        // the visibility test above.
        if(null!=comment.getImgs() && comment.getImgs().size()>0 && comment.getImgs().get(0)!=null && comment.getImgs().get(0).getKey()!=null){
            BaseTools.commentPicShowRegular((ImageView) helper.getView(R.id.ivPic), mContext, comment, 0);
        }

        // Avatars are always loaded with the day loader at 44dp square, whatever the theme.
        BaseTools.picassoDayShowImg(comment.getIcon()+ "?imageView2/1/w/"+dp44+"/h/"+dp44+"/interlace/1",(ImageView)helper.getView(R.id.rvAvatar));

    }



    public void clear(){

        // Does not notify the adapter, so the caller must refresh or add new data afterwards.
        mData.clear();
    }


    public void add(List<Comment> newData) {
        // An empty list changes nothing and triggers no redraw.
        if( !newData.isEmpty() ){
            mData.addAll(newData);

            notifyDataSetChanged();
        }
    }

    public void add(Comment comment){
        // New comments go to the top of the data list, which is layout position 1 given the offset
        // in convert.
        mData.add(0, comment);
        notifyDataSetChanged();
    }


    public void alertCancelWarn(final String contentId, final int position) {
        // Cancel only closes the dialog. OK sends the delete request and closes the dialog without
        // waiting for the response.
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(mContext, R.style.dialog, "确定删除？");
        customDialog.show();
        // Buttons are looked up through the dialog's window after show(), once its layout is in
        // place.
        customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelComment(contentId, position);
                customDialog.dismiss();
            }
        });
    }
    /**
     * position is an mData index; the comment there when the request is sent is removed on
     * success, wherever it then sits.
     */
    private void cancelComment(final String contentId, final int position) {
        // Read immediately, so the position must be a valid mData index when the user confirms.
        final Comment target = mData.get(position);

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,  "https://api.example/news/deleteComment", BaseData.class,
                new Response.Listener<BaseData>() {

                    @Override
                    public void onResponse(BaseData response) {
                        // Status 0 means deleted. 11002 means the login has expired: the user is
                        // logged out and the server message is shown. Any other status only shows
                        // the message.
                        if (response.getStatusCode() == 0) {
                            // The callback runs before the row is removed, so the listener still
                            // sees the old list.
                            mDeleteSuccess.deleteSuccess();
                            mData.remove(target);
                            notifyDataSetChanged();
                        }else if(response.getStatusCode() == 11002){
                            // 登录过期，重新登录
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage() , false, false);
                        } else {
                            MainApplication.getInstance().myToast( response.getMessage() , false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network failures show a message; any other error type is silently dropped.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
                }
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields: the current user, the comment id, the app version, a fixed
                // platform flag, the app id, the device id and the session token.
                Map<String,String> params = new HashMap<String,String>();

                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("commentId", contentId);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * Praise request with type 2. On success the comment at position when the request is sent is
     * marked good and takes the returned count.
     */
    private void good(final String contentId, final int goodCount, final int position) {
        // Captured when sent, so a list change before the response still updates the same comment.
        final Comment target = mData.get(position);
        GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST, "https://api.example/news/star", PraiseData.class,
                new Response.Listener<PraiseData>() {

                    @Override
                    public void onResponse(PraiseData response) {
                        if (response.getStatusCode() == 0) {
                            // If the returned count equals the count passed in, the total did not
                            // change and an "already praised" toast is shown. The comment is still
                            // marked good and takes that count.
                            if(response.getPraise().getPraiseNum()==goodCount){
                                MainApplication.getInstance().myToast("已经赞过", false, false);
                            }
                            target.setGood(true);
                            target.setStarTotal(response.getPraise().getPraiseNum());
                            notifyDataSetChanged();
                        }else if(response.getStatusCode() == 11002){
                            // 登录过期，重新登录
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage() , false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage() , false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
                }
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String,String>();

                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("type", String.valueOf(2));
                params.put("contentId", contentId);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 跳转到用户详情页
     *
     * @param userId
     * @param userType
     * @param context
     */
    public void goPersonalPage(String userId, int userType, Context context) {

        // User types 0 to 4 each open a different personal page with the user id as an extra; any
        // other value starts nothing.
        if(userType==0) {
            Intent intent = new Intent(context, PersonalNormalActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if(userType==4){
            Intent intent = new Intent(context, PersonalAuthActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if(userType==3){
            Intent intent = new Intent(context, PersonalExpertActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if(userType==1){
            Intent intent = new Intent(context, PersonalWemediaActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if(userType==2){
            Intent intent = new Intent(context, PersonalGovActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }


    /**
     * Returns the adapter's backing list itself, so changes made through it affect the rows
     * without any notification.
     */
    public List<Comment> getCommentList() {
        return mData;
    }

    public void setDeleteSuccess(DeleteSuccess deleteSuccess){
        mDeleteSuccess=deleteSuccess;
    }
    /**
     * Called after the server confirms a deletion, just before the comment leaves the list.
     */
    public interface DeleteSuccess{
        void deleteSuccess();
    }

}
