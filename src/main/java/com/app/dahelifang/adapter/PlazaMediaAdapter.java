/*
 * Shows a list of media accounts, each with name, avatar, description and a follow icon whose
 * image reflects the record's attention flag. Tapping the icon sends a user who is not logged in
 * to the login screen. Otherwise it looks up the class com.net.DaheImportantNews by reflection and
 * calls its static unfollow or follow method with the context, the account's user id and a
 * CodeSnippet callback. The callback parses the reply into a MediaFocusBean with Gson, updates the
 * record's attention flag on success and shows the server's error description on failure.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.MediaBean;
import com.app.dahelifang.bean.MediaFocusBean;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemPlazaMediaBinding;

import java.lang.reflect.Method;
import java.util.List;

public class PlazaMediaAdapter extends BaseBindRecyclerViewAdapter<MediaBean.DataBean.PageRecordsBean, ItemPlazaMediaBinding> {
    public PlazaMediaAdapter(Context context, List<MediaBean.DataBean.PageRecordsBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plaza_media, parent, false);
        return new ViewHolder(ItemPlazaMediaBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).binding.itemPlazaMediaName.setText(mList.get(position).getUserName());
        Util.loadImage(mList.get(position).getUserImage(), context, ((ViewHolder) holder).binding.itemPlazaMediaImg, context.getResources().getDrawable(R.drawable.default_big_image));
        final ImageView imageView = ((ViewHolder) holder).binding.itemPlazaMediaFocus;
        // The tag records which record this recycled view currently shows; callbacks compare
        // against it before changing the icon.
        imageView.setTag(mList.get(position));
        // The icon is reset on every bind, so a recycled view never shows the previous account's
        // follow state.
        if (mList.get(position).isAttention()) {
            imageView.setImageResource(R.mipmap.dhlf_img_focused);
        } else {
            imageView.setImageResource(R.mipmap.dhlf_img_focus);
        }
        ((ViewHolder) holder).binding.authDescText.setText(mList.get(position).getDescription());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfo.isLogin(context)) {
                    AppConfig.toLogin(context, "CL004");
                    return;
                }
                // Disables the icon until a reply or an exception arrives, so repeated taps can't
                // send a second request for the same account.
                imageView.setClickable(false);
                // Captured for the callback, because the view may be rebound to another record
                // before the reply arrives.
                final MediaBean.DataBean.PageRecordsBean bean = mList.get(position);
                try {
                    // A missing class or a failing invoke lands in the catch below, which
                    // re-enables the icon and logs the error.
                    Class clazz = Class.forName("com.net.DaheImportantNews");
                    Method[] methods = clazz.getMethods();
                    // The current attention flag chooses the call: a followed account is
                    // unfollowed, any other is followed.
                    if (mList.get(position).isAttention()) {
                        // Every public method named unAttentionAccount is invoked with a null
                        // receiver, so it must be static and accept the context, the user id and
                        // the callback.
                        for (final Method method : methods) {
                            if (method.getName().equals("unAttentionAccount")) {
                                method.invoke(null, context, mList.get(position).getUserId(), new CodeSnippet() {
                                    @Override
                                    public void code(Object o) {
                                        // Re-enabled before parsing, so the icon becomes tappable
                                        // again whatever the reply holds.
                                        imageView.setClickable(true);
                                        String str = (String) o;
                                        MediaFocusBean mediaFocusBean = Util.getGson().fromJson(str, MediaFocusBean.class);
                                        if (mediaFocusBean == null) return;
                                        // A true state means the unfollow succeeded: the record's
                                        // flag is cleared even if the view now shows another
                                        // account, but the icon changes only while the tag still
                                        // points at this record.
                                        if (mediaFocusBean.isState()) {
                                            bean.setAttention(false);
                                            if (imageView.getTag() == bean) {
                                                imageView.setImageResource(R.mipmap.dhlf_img_focus);
                                            }
                                        } else {
                                            // A failed reply without an error object leaves the
                                            // flag and icon unchanged and shows nothing.
                                            if (mediaFocusBean.getError() != null) {
                                                Util.showToast(context, mediaFocusBean.getError().getDescription());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        for (final Method method : methods) {
                            if (method.getName().equals("attentionAccount")) {
                                // Same protocol as the unfollow branch, through attentionAccount,
                                // setting the flag to true on success.
                                method.invoke(null, context, mList.get(position).getUserId(), new CodeSnippet() {
                                    @Override
                                    public void code(Object o) {
                                        imageView.setClickable(true);
                                        String str = (String) o;
                                        MediaFocusBean mediaFocusBean = Util.getGson().fromJson(str, MediaFocusBean.class);
                                        if (mediaFocusBean == null) return;
                                        if (mediaFocusBean.isState()) {
                                            bean.setAttention(true);
                                            if (imageView.getTag() == bean) {
                                                imageView.setImageResource(R.mipmap.dhlf_img_focused);
                                            }
                                        } else {
                                            if (mediaFocusBean.getError() != null) {
                                                Util.showToast(context, mediaFocusBean.getError().getDescription());
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }
                } catch (Exception e) {
                    imageView.setClickable(true);
                    Util.printException(e);
                }
            }
        });
    }
}
