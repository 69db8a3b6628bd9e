/*
 * Supplies list rows for the replies to one comment, kept as a JSONArray of JSON objects, and
 * shows at most two of them unless full display is switched on. getView inflates or reuses a row,
 * and the row's ViewHolder builds its text from the item's JSON: nickname, an optional image
 * badge, a reply-to line and, in detail mode, an avatar. Tapping the content opens a press dialog
 * shared by all rows, whose menu listener copies, deletes, replies to or shares the tapped item.
 * The share fields and the reply listener are read when a menu action fires, and commentid is read
 * each time a row is bound.
 */
package com.fenralia.app.style.ssp.listadpter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.comment.CommentShareTask;
import com.fenralia.app.newsmodule.adaptor.comment.PressCommentShowDialog;
import com.fenralia.app.newsmodule.adaptor.comment.ShareCommentItem;
import com.fenralia.app.newsmodule.fragment.comment.ShareViewHolder;
import com.fenralia.app.newsmodule.model.ReplyListHelper;
import com.fenralia.app.newsmodule.utils.CommentPopFactroy;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.newsmodule.utils.UpvoteCommentDataInvoker;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.PosterShareBean;
import com.fenralia.app.style.ssp.bean.OnCommentUpdate;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.HTTPClient;
import com.fenralia.app.util.RequestParamsX;
import com.fenralia.app.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SspReplaysAdapter extends BaseAdapter {
    /**
     * Called by the reply menu action with the tapped item; set it through setOnReplyListener
     * first, because onReply calls it without a null check.
     */
    CommentHolder.OnReplyListener mOnReplyListener;
    Context mContext;
    /**
     * When true, rows get a fixed background colour and an avatar load; setData and setDataAll set
     * it.
     */
    boolean isDetails = false;
    /**
     * The share URL and newsTitle are passed to ShareCommentItem.create by both share actions.
     */
    public String mShareUrl = null;
    public ShareViewHolder mShareViewHolder;
    public String newsTitle;
    public boolean needShare = true;
    public boolean microLive = false;

    public boolean isSpider=false;
    /**
     * Written as a string under "cmid" into every item that is bound, replacing any earlier value.
     */
    public long commentid;
    /**
     * Replaced by a new invoker on each delete, so it holds only the most recent one.
     */
    UpvoteCommentDataInvoker commentDataInvoker;
    /**
     * Split from the server config once, at construction; null when area grading is off or the
     * configured type is empty.
     */
    protected String[] areaTypes;
    /**
     * One dialog serves every row: each tap points its listener at the tapped row's holder before
     * showing it, and while this is null a tap does nothing.
     */
    public PressCommentShowDialog pressCommentShowDialog;

    /**
     * Does not call notifyDataSetChanged, so the new limit applies at the next refresh.
     */
    public void setShowAllReply(boolean showAllReply) {
        this.showAllReply = showAllReply;
    }

    private boolean showAllReply = false;

    /**
     * initArea reads the server config through mContext, so areaTypes is fixed here and does not
     * follow later config changes.
     */
    public SspReplaysAdapter(Context context) {
        mContext = context;
        areaTypes = initArea();
    }
    /**
     * Delegates with microLive set to false.
     */
    public SspReplaysAdapter(Context ctx,boolean isSpider){
        this(ctx,false,isSpider);
    }
    public SspReplaysAdapter(Context context, boolean microLive, boolean isSpider) {
        this(context);
        this.isSpider=isSpider;
        this.microLive = microLive;
    }

    /**
     * Stores the given array itself and does not notify, unlike setDataAll, so the caller must
     * trigger a refresh; rows later write into these same objects.
     */
    public void setData(JSONArray paramJSONArray, boolean isDetails) {
        mArray = null;
        mArray = paramJSONArray;
        this.isDetails = isDetails;
    }
    /**
     * Appends to the current data; if mArray is null, joinJSONArray catches the failure and
     * returns null, so mArray becomes null and getCount returns 0.
     */
    public void setDataAll(JSONArray paramJSONArray, boolean isDetails){
        mArray = joinJSONArray(mArray, paramJSONArray);
        this.isDetails = isDetails;

        notifyDataSetChanged();
    }

    /**
     * Joins by writing every item out as text and parsing the whole string again, so the result
     * holds new objects, not the originals. A non-object element, a null argument or any other
     * exception makes it return null. Example: [{"a":1}] and [{"b":2}] give "{"a":1}" plus ","
     * plus "{"b":2}", wrapped as [{"a":1},{"b":2}].
     */
    public static JSONArray joinJSONArray(JSONArray paramJSONArray1,JSONArray paramJSONArray2){
        StringBuffer sb = new StringBuffer();
        try {
            int len = paramJSONArray1.length();
            for(int i = 0;i < len;i ++){
                JSONObject item = (JSONObject) paramJSONArray1.get(i);
                // The last item of each array gets no trailing comma.
                if(i == len-1){

                    sb.append(item.toString());
                }else{
                    sb.append(item.toString());
                    sb.append(",");
                }
            }
            len = paramJSONArray2.length();
            // The separating comma is added only when both arrays have items, so an empty first
            // array does not leave a leading comma.
            if(len > 0 && sb.length() > 0)sb.append(",");
            for(int i = 0;i < len;i ++){
                JSONObject item = (JSONObject) paramJSONArray2.get(i);
                if(i == len-1){
                    sb.append(item.toString());
                }else{
                    sb.append(item.toString());
                    sb.append(",");
                }
            }
            // The brackets are added after both loops, so two empty arrays give "[]", an empty
            // array.
            sb.insert(0, "[").append("]");
            return new JSONArray(sb.toString());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        // No data yet means no rows.
        if (mArray == null) {
            return 0;
        }
        if(showAllReply){
            return mArray.length();
        }
        else return mArray.length() > 2 ? 2 : mArray.length();
    }
    /**
     * One holder per inflated row, stored as the view's tag; when the row is recycled it is bound
     * again, so mItem and the menu actions follow the latest item.
     */
    class ViewHolder {
        TextView commentContent;
        TextView commentUser;
        ImageView header_icon;
        /**
         * Refreshed from "issupport" on every bind.
         */
        int isSupports;
        JSONObject mItem;

        /**
         * 菜单选择监听
         */
        CommentPopFactroy.OnSelectListener mOnSelectListener = new CommentPopFactroy.OnSelectListener() {
            // Copies the text the content view was given from "content"; any exception is
            // swallowed, so no toast is shown in that case.
            @Override
            public void onCopy() {
                try {
                    ClipData clipData = ClipData.newPlainText("text",commentContent.getText().toString());
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.show(mContext, R.string.copycommenttips);
                } catch (Exception e) {
                }
            }
            @Override
            public void onDelete() {
                // Deletion needs a login; otherwise a toast is shown and the login flow starts.
                if (UserInfo.getUserInfo(mContext).isLogin()) {
                    deleteComment();

                } else {
                    intoLogin(mContext);
                }
            }
            @Override
            public void onPraise() {
            }

            @Override
            public void onReply() {
                // 回复
                mOnReplyListener.onComment(mItem);
            }

            @Override
            public void onShare() {
                // 分享
                ShareCommentItem commentItem = ShareCommentItem.create(mItem, newsTitle, mShareUrl);
                // 分享海报配置
                PosterShareBean posterShareBean = AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getShare_poster();
                // Only true when the server config has a poster setting with is_poster equal to 1;
                // passed as CommentShareTask's last argument.
                boolean need = false;
                if (posterShareBean != null && posterShareBean.is_poster == 1) {
                    need = true;
                }
                new CommentShareTask(mContext, mShareViewHolder, commentItem, need);
            }

            @Override
            public void onSharePoster() {
                // 分享海报
                ShareCommentItem commentItem = ShareCommentItem.create(mItem, newsTitle, mShareUrl);
                // Always passes true, whatever the server config says.
                new CommentShareTask(mContext, mShareViewHolder, commentItem, true);
            }
        };

        /**
         * Sends the reply id and user id; on success with state true it posts OnCommentUpdate on
         * the default EventBus so subscribers can reload, and the list itself is not changed here.
         * Failures are ignored.
         */
        private void deleteComment() {
            commentDataInvoker = new UpvoteCommentDataInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
                @Override
                public void success(BaseMessageReciver data) {
                    if(data.state){
                        ToastUtil.show(mContext,"删除成功");
                        EventBus.getDefault().post(new OnCommentUpdate());
                    }else{
                        ToastUtil.show(mContext, TextUtils.isEmpty(data.message)?"未知错误":data.message);
                    }
                }

                @Override
                public void fault(Object failReason) {

                }
            });
            // optLong gives 0 when "reply_id" is missing, so "0" is sent in that case.
            commentDataInvoker.deleteComment(mItem.optLong("reply_id")+"", UserInfo.getUserInfo(mContext).getUserid());
        }
        protected void intoLogin(Context ctx){
            ToastUtil.show(ctx, R.string.please_login);
            LoginUtils.invokeLogin(ctx);
        }

        /**
         * Sends a delete to the support endpoint, then lowers the local count right away without
         * waiting for a reply, since the callbacks are empty. Example: supports 3 becomes 2, and
         * issupport becomes 0.
         */
        private void getDelete() {
            UserInfo userInfo = UserInfo.getUserInfo(mContext);
            if (userInfo.isLogin()) {
                RequestParams params = new RequestParamsX();
                params.put("id", mItem.optString("reply_id"));
                params.put("type", "4");
                params.put("uid", userInfo.getUserid());
                new HTTPClient().deleteData(DataInvokeUtil.ServerURL + "/api/comment/support?", params, new LoadNetworkBack<ReplyListHelper>() {

                    @Override
                    public void Failure(Object paramObject) {

                    }

                    @Override
                    public void Suceess(ReplyListHelper paramT) {

                    }

                    @Override
                    public void otherData(String paramJSONString) {

                    }

                }, new ReplyListHelper());
            } else {
                intoLogin(mContext);
            }

            // A missing count is read as 0.
            int supports = mItem.optInt("supports");
            mItem.remove("supports");
            mItem.remove("issupport");
            try {
                mItem.put("supports", supports - 1);
                mItem.put("issupport", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * Mirrors getDelete with a post request and a count raised by one. If the user is not
         * logged in it returns before touching the item. Example: supports 3 becomes 4, and
         * issupport becomes 1.
         */
        private void getPost(JSONObject item) {

            UserInfo userInfo = UserInfo.getUserInfo(mContext);
            if (userInfo.isLogin()) {
                RequestParams params = new RequestParamsX();
                params.put("id", mItem.optString("reply_id"));
                params.put("type", "4");
                params.put("uid", userInfo.getUserid());
                new HTTPClient().postData(DataInvokeUtil.ServerURL + "/api/comment/support?", params, new LoadNetworkBack<ReplyListHelper>() {

                    @Override
                    public void Failure(Object paramObject) {

                    }

                    @Override
                    public void Suceess(ReplyListHelper paramT) {

                    }

                    @Override
                    public void otherData(String paramJSONString) {

                    }

                }, new ReplyListHelper());
            } else {
                intoLogin(mContext);
            }

            if (!UserInfo.getUserInfo(mContext).isLogin()) {
                intoLogin(mContext);
                return;
            }
            int supports = mItem.optInt("supports");
            mItem.remove("supports");
            mItem.remove("issupport");
            try {
                mItem.put("supports", supports + 1);
                mItem.put("issupport", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * A null item leaves the row's earlier text in place. The item is changed in place with
         * "cmid", so the change is visible through mArray as well.
         */
        void setData(JSONObject mItem) {
            String area = "";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (mItem == null) return;
            this.mItem = mItem;
            try{
                mItem.put("cmid",commentid+"");
            }catch (JSONException e){
                e.printStackTrace();
            }
            commentContent.setText(mItem.optString("content"));

            // A new listener is created on each bind, so it uses this holder's current mItem.
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (pressCommentShowDialog != null) {
                        pressCommentShowDialog.setSelectListen(mOnSelectListener);
                        pressCommentShowDialog.show();
                    }
                }
            };
            commentContent.setOnClickListener(listener);
            String location;
            // The area string is built only when the server config has area grading turned on.
            if (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getIs_area() == 1) {
                //开启地域分级
                location = mItem.optString("area_grade");
                if (location == null || TextUtils.isEmpty(location)) {
                    // 空
                } else {
                    // "area_grade" is a comma list; each entry in areaTypes adds one grade, in
                    // areaTypes order: "1" adds index 0, "2" index 1, "3" index 2, "4" index 3,
                    // and only if that index exists. Example: types ["1","2"] with "A,B,C" give
                    // "AB".
                    String[] areaGrades = location.split(",");
                    if (areaTypes != null && areaGrades != null) {
                        for (int i = 0; i < areaTypes.length; i++) {
                            if (areaTypes[i].equals("1") && areaGrades.length > 0) {
                                area = area + areaGrades[0];
                            } else if (areaTypes[i].equals("2") && areaGrades.length > 1) {
                                // The second grade is skipped when it equals the first and the
                                // types start with "1","2": types ["1","2"] with "A,A,C" give "A".
                                if (areaGrades[0].equals(areaGrades[1]) && areaTypes[0].equals("1") && areaTypes[1].equals("2")) {
                                    //国家和省级重复
                                } else {
                                    area = area + areaGrades[1];
                                }
                            } else if (areaTypes[i].equals("3") && areaGrades.length > 2) {
                                area = area + areaGrades[2];
                            } else if (areaTypes[i].equals("4") && areaGrades.length > 3) {
                                area = area + areaGrades[3];
                            }
                        }
                    }

                }
            }

            spannableStringBuilder.append(mItem.optString("nickName"));
            // Three spaces are appended and the ImageSpan covers the last two, leaving one plain
            // space before the badge. Example: "Ann" grows to length 6 and the span runs from 4 to
            // 6.
            if ("1".equals(mItem.optString("addUserLeaveFlag"))) {
                spannableStringBuilder.append("   ");
                Drawable icon = ContextCompat.getDrawable(mContext, R.drawable.author_logo);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                spannableStringBuilder.setSpan(new ImageSpan(icon), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ");

            }
            isSupports = mItem.optInt("issupport");

            // A non-empty "reply_nickname" adds a new line holding the reply word and then the
            // name.
            String replycontent = mItem.optString("reply_nickname");
            if (!TextUtils.isEmpty(replycontent)) {
                //有人回复
                spannableStringBuilder.append("\n");
                spannableStringBuilder.append(" ");
                String reply = mContext.getResources().getString(R.string.reply);
                spannableStringBuilder.append(reply);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFE8E8E8);
                // The colour span starts at length minus reply.length(), so it covers exactly the
                // reply word just appended.
                spannableStringBuilder.setSpan(colorSpan, spannableStringBuilder.length() - reply.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(replycontent);
            }
            commentContent.setVisibility(View.GONE);
            // The avatar loads only in detail mode, with a default drawable passed alongside the
            // URL.
            if(isDetails){
                Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.new_user_logo_login);
                GlideUtils.loadUrl(mItem.optString("avatar"),this.header_icon,null,drawable,false,true );


            }
            // Replaces the plain nickname that getView set before binding.
            commentUser.setText(spannableStringBuilder);
        }
    }

    /**
     * Returns null when area grading is off or the type string is empty; "1,2,3" gives
     * ["1","2","3"].
     */
    protected String[] initArea() {
        String[] types = null;
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getIs_area() == 1) {
            //开启地域分级
            String type = AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getArea_type();
            if (!TextUtils.isEmpty(type)) {
                types = type.split(",");
            }
        }
        return types;
    }

    /**
     * Rows read mArray directly; the adapter exposes no item objects and no stable ids.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public android.view.View getView(int i, android.view.View view, android.view.ViewGroup paramViewGroup) {
        ViewHolder holder;
        // Uses the parent's context when none was given at construction.
        if (mContext == null && paramViewGroup != null) {
            mContext = paramViewGroup.getContext();
        }
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null root, so the layout's root parameters are not resolved against
            // the parent.
            view = LayoutInflater.from(mContext).inflate(R.layout.ssp_item_reply, null);
            holder.commentContent = (TextView) view.findViewById(R.id.commentContent);
            holder.commentUser = (TextView) view.findViewById(R.id.commentUser);
            holder.header_icon = (ImageView) view.findViewById(R.id.header_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A provisional text; setData replaces it with the full span text.
        holder.commentUser.setText(mArray.optJSONObject(i).optString("nickName"));
        // The row position is stored as the content view's tag.
        holder.commentContent.setTag(i);
        try {
            // getJSONObject throws when the element is not an object; the exception is caught, and
            // then the background step is skipped.
            holder.setData(mArray.getJSONObject(i));
            if(isDetails){
                view.setBackgroundColor(0xFFF7F7F7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void setOnReplyListener(CommentHolder.OnReplyListener paramOnReplyListener) {
        mOnReplyListener = paramOnReplyListener;
    }


    private boolean misChild;

    public void setIsChild(boolean b) {
        misChild = b;
    }

    /**
     * Backing data; null until setData or setDataAll, and rows edit its objects in place ("cmid",
     * "supports", "issupport").
     */
    private JSONArray mArray;
    private boolean isFromAdaptor;

    public void setIsFromAdapter(boolean isFromAdapter) {
        this.isFromAdaptor = isFromAdapter;
    }



}
