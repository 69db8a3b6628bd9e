/*
 * Fills a list with users using one of three row layouts, chosen once by the layout id given at
 * construction: fans with a follow icon, follows, and users who starred a comment. getView reads
 * the user at a position from the base adapter's mData, inflates or reuses the row, and caches its
 * views in a ViewHolder stored as the view tag. Clicks on the fan row's follow icon go to the
 * caller's listener, which gets the row's User from the icon's tag. The private follow and
 * unfollow requests update mData when the server answers, then redraw.
 */
package cn.priromex.module.base.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.CustomDialog;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersAdapter extends NewDhbBaseAdapter<User> implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * An Activity rather than a plain Context; used for string resources, the input method service
     * and dialogs.
     */
    private Activity mContext;

    /**
     * Follow-icon click handler; stays null when the two-argument constructor is used, leaving the
     * icon with no handler.
     */
    private View.OnClickListener onClickListener;

    /**
     * 列表项布局资源，决定条目的显示样式
     */
    private int resourceId;

    /**
     * resourceId must be one of the three layouts getView checks; any other id makes getView
     * return convertView untouched, which is null for a fresh row.
     */
    public UsersAdapter(Activity context, int resourceId) {
        super(null);
        this.resourceId = resourceId;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public UsersAdapter(Activity context, UsersData usersData, int resourceId, View.OnClickListener onClickListener) {
        this(context, resourceId);
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_media:
                Bundle bundle = new Bundle();
                break;
            default:
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null user at this position returns no view at all instead of a row.
        final User user = mData.get(position);
        if (user == null)
            return null;

        // Compares the layout id chosen at construction; since it never changes, a recycled
        // convertView always carries a ViewHolder of the same layout.
        if (R.layout.list_item_user_my_fans == resourceId) {// 粉丝
            final ViewHolder viewHolder;
            if (convertView == null) {
                // Inflating with a null parent skips the root layout parameters from the XML, so
                // the row gets default ones from the list.
                convertView = inflater.inflate(R.layout.list_item_user_my_fans, null);
                viewHolder = new ViewHolder();
                viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
                viewHolder.imageViewExpertV = (ImageView) convertView.findViewById(R.id.imageView_expert_v);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
                viewHolder.tvIntro = (TextView) convertView.findViewById(R.id.textView_intro);
                viewHolder.ivAddAttention = (ImageView) convertView.findViewById(R.id.iv_add);
                // Caching the holder in the tag spares the findViewById calls each time this row
                // is reused.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (user != null) {
                // mType 1 or 2 gives a corner radius of 10; 3 gives 100 plus the badge; any other
                // value gives 100.
                if (user.getmType() == 1 || user.getmType() == 2) {
                    viewHolder.ivAvatar.setCornerRadius(10);
                } else if (user.getmType() == 3) {
                    viewHolder.ivAvatar.setCornerRadius(100);
                    viewHolder.imageViewExpertV.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAvatar.setCornerRadius(100);
                }
                // Set for every row, not only mType 3, so a reused row that showed the badge hides
                // it for another user.
                viewHolder.imageViewExpertV.setVisibility(user.getmType() == 3 ? View.VISIBLE : View.GONE);
                BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/200", viewHolder.ivAvatar);
                viewHolder.tvName.setText(user.getNickname());
                viewHolder.tvIntro.setText(user.getSlogan());

                // Follow status 1 or 3 marks the icon selected; addAttention sets 3 on success, so
                // the icon switches after the redraw.
                if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
                    // 粉丝已关注
                    viewHolder.ivAddAttention.setSelected(true);
                } else {
                    viewHolder.ivAddAttention.setSelected(false);
                }
                // The User rides on the icon's tag so the shared listener knows which user was
                // tapped without knowing the position.
                viewHolder.ivAddAttention.setTag(user);
                viewHolder.ivAddAttention.setOnClickListener(onClickListener);

                BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/200", viewHolder.ivAvatar);
            }
        } else if (R.layout.list_item_user_my_attention == resourceId) {// 关注
            // Same as the fan branch except this layout has no follow icon, so ivAddAttention
            // stays null here.
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_user_my_attention, null);
                viewHolder = new ViewHolder();
                viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
                viewHolder.imageViewExpertV = (ImageView) convertView.findViewById(R.id.imageView_expert_v);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
                viewHolder.tvIntro = (TextView) convertView.findViewById(R.id.textView_intro);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (user != null) {
                if (user.getmType() == 1 || user.getmType() == 2) {
                    viewHolder.ivAvatar.setCornerRadius(10);
                } else if (user.getmType() == 3) {
                    viewHolder.ivAvatar.setCornerRadius(100);
                    viewHolder.imageViewExpertV.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAvatar.setCornerRadius(100);
                }
                viewHolder.imageViewExpertV.setVisibility(user.getmType() == 3 ? View.VISIBLE : View.GONE);
                viewHolder.tvName.setText(user.getNickname());
                viewHolder.tvIntro.setText(user.getSlogan());
                BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/200", viewHolder.ivAvatar);
            }
        } else if (R.layout.list_item_user_comment_stars == resourceId) {// 点赞用户
            // No corner radius or badge is set in this branch; only name, slogan and avatar are
            // filled.
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_user_comment_stars, null);
                viewHolder = new ViewHolder();
                viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
                viewHolder.tvIntro = (TextView) convertView.findViewById(R.id.textView_intro);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (user != null) {
                viewHolder.tvName.setText(user.getNickname());
                viewHolder.tvIntro.setText(user.getSlogan());
                BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/200", viewHolder.ivAvatar);
            }
        }
        return convertView;
    }

    /**
     * Each branch fills only the fields whose views its layout has; the rest stay null, so code in
     * one branch must not touch another branch's fields.
     */
    class ViewHolder {
        private RoundedImageView ivAvatar;
        private ImageView imageViewExpertV;
        private TextView tvName;
        private TextView tvIntro;
        private ImageView ivAddAttention;
        private TextView tvCancelAttention;
    }

    /**
     * Empties mData and redraws at once, so the list shows nothing until add is called.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end; newData must not be null, and an empty list leaves mData as it is
     * and skips the redraw.
     */
    public void add(List<User> newData) {
        if (!newData.isEmpty()) {
            mData.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at index 0, so the new user appears at the top and every earlier position moves down
     * by one.
     */
    public void add(User user) {
        mData.add(0, user);
        notifyDataSetChanged();
    }

    private ProgressDialog progressDialog;

    /**
     * 关注
     *
     * @param followUserId
     * @param position
     */
    private void addAttention(final String followUserId, final int position, final ViewHolder viewHolder) {
        // Posts a follow request with form parameters from getParams. On status 0 it sets the
        // follow status of the user at position to 3, which getView shows as a selected icon;
        // 11002 logs the user out and shows the server message; any other code only shows the
        // message. position is captured at call time, so the list must keep the same order until
        // the response arrives.
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/wemedia/follow",
                BaseData.class, new Response.Listener<BaseData>() {
            @Override
            public void onResponse(BaseData response) {
                if (response.getStatusCode() == 0) {// 关注成功
                    mData.get(position).setFollowStatus(3);
                    notifyDataSetChanged();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network failures produce a toast; timeouts, server and parse errors pass
                // without any message.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these when it builds the form body, so user id and token are taken
                // at send time, not when the request is created.
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("followUserId", followUserId);

                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * 取消关注
     *
     * @param followUserId
     * @param position
     */
    private void cancelAttention(final String followUserId, final int position) {
        // Same request shape as addAttention against the unfollow endpoint, but success removes
        // the row at position instead of updating it, so every later row shifts up by one. The
        // captured position must still point at the same user when the response arrives.
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/wemedia/unfollow",
                BaseData.class, new Response.Listener<BaseData>() {
            @Override
            public void onResponse(BaseData response) {
                if (response.getStatusCode() == 0) {// 取消关注成功
                    mData.remove(position);
                    notifyDataSetChanged();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("followUserId", followUserId);

                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Shows a text-input dialog with an add-friend hint; both the cancel and OK buttons hide the
     * soft keyboard and close the dialog.
     */
    private void alertInvite(final User user, final ViewHolder viewHolder) {
        final CustomDialog customDialog = new CustomDialog(mContext, R.style.dialog);
        customDialog.show();

        final EditText etInput = (EditText) customDialog.getWindow().findViewById(R.id.editText_input);
        etInput.setHint(mContext.getResources().getString(R.string.Add_a_friend));
        //允许对话框中的输入框弹出软键盘
        customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Fetched once and shared by both button handlers below.
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //取消按钮的相关设置
        customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);

                // The keyboard is hidden first, while the input's window token is still attached.
                customDialog.dismiss();
            }
        });
        //确认按钮的相关设置
        customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                customDialog.dismiss();
            }
        });
    }
}
