/*
 * Binds a component item to a horizontal list of followed accounts and fetches that list over the
 * network. Each bind of a new item first checks the item's other_field trigger, then either
 * collapses the row or shows it and starts a fetch. A logged-in user without the shared access
 * token goes through spiderAuth, whose success stores the token and requests the list with it. A
 * logged-out user, or a failed auth, gets the list requested with a null token instead. onSuccess
 * puts the returned records into the adapter, onClick opens an author's detail page or the full
 * subscription list, and a LoginEvent rebinds the same item so the list follows the new login
 * state.
 */
package com.fenralia.app.newsmodule.adaptor.component;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.guanzhu.GuanZhuModel;
import com.fenralia.app.newsmodule.guanzhu.PageRecords;
import com.fenralia.app.newsmodule.newsdetail_component.comment.DetailCommentTitleHolder;
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.lanmelor.activity.SubscribeMoreActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

/**
 * Horizontal strip of followed accounts. It registers itself on the default EventBus at
 * construction and again on reattach, and unregisters when the item view is detached from its
 * window or, in loginState, once the item view has no parent.
 */
public class ComponentSubscribe16Style extends RecyclerView.ViewHolder implements View.OnClickListener, DataInvokeCallBack<SpiderFactoryReceiver>, Callback.CommonCallback<GuanZhuModel> {
    /**
     * Preference store that success writes the new access token into, under the "access_token"
     * key.
     */
    ConfiguRation sharedPreferences;

    /**
     * Item currently bound. setViewHolderData compares against it by reference to skip repeated
     * binds, and onClick reads its title for the more page.
     */
    ComponentItem componentItem;
    Map<Integer, GuanZhuModel> dataBuffer = new HashMap<>();
    /**
     * Receives this holder as its DataInvokeCallBack, so the success and fault methods below carry
     * on the fetch after the auth step.
     */
    SpiderAttentionInvoker spiderAttentionInvoker;
    /**
     * Handle of the latest list request. Each new request overwrites it, and loginState cancels it
     * once the holder has left its parent.
     */
    Callback.Cancelable cancelable;
    DetailCommentTitleHolder titleHolder;
    public CatalogItem catalogItem;
    public RecyclerView attentionList;
    public CSubscribeStyleAdapter subscribeStyleAdapter;
    View progressBar;

    public ComponentSubscribe16Style(View itemView) {
        super(itemView);
        sharedPreferences = new ConfiguRation(itemView.getContext());
        // Reuses the title holder's views over the same itemView, but keeps only the more text
        // visible, so the row shows no title, divider or separator of its own.
        titleHolder = new DetailCommentTitleHolder(itemView) {
            @Override
            public void setStyles(ComponentItem componentItem) {
                super.setStyles(componentItem);
                qingdao_separate.setVisibility(View.GONE);
                titleRect.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.GONE);
                titleNameText.setVisibility(View.GONE);
            }
        };

        progressBar = itemView.findViewById(R.id.progressBar);
        spiderAttentionInvoker = new SpiderAttentionInvoker(this);
        attentionList = itemView.findViewById(R.id.attentionList);
        attentionList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        attentionList.addItemDecoration(new HAMMERDivider(itemView.getResources().getDimensionPixelSize(R.dimen.dimen10)));
        subscribeStyleAdapter = new CSubscribeStyleAdapter(itemView.getContext());
        // Item clicks come back to onClick, where the parent check tells them apart from other
        // clicks.
        subscribeStyleAdapter.onItemClickListener = ComponentSubscribe16Style.this;
        attentionList.setAdapter(subscribeStyleAdapter);

        // Registration must pair with the unregister on detach or in loginState. Otherwise the bus
        // keeps this holder and its views reachable.
        EventBus.getDefault().register(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(ComponentSubscribe16Style.this)) {
                    EventBus.getDefault().register(ComponentSubscribe16Style.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(ComponentSubscribe16Style.this);
            }
        });
        // Clicks forwarded through moreListener also land in onClick, which separates them by
        // whether the clicked view sits directly in a RecyclerView.
        titleHolder.moreListener = this;

    }

    /**
     * Runs on the main thread because it touches views and rebinds. A holder whose view has no
     * parent is treated as gone: its auth call and pending request are stopped and it leaves the
     * bus, so later events no longer reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginState(LoginEvent event) {

        if (itemView != null) {
            if (itemView.getParent() == null) {
                if (spiderAttentionInvoker != null) {
                    spiderAttentionInvoker.destory();
                }
                if (cancelable != null && !cancelable.isCancelled()) {
                    cancelable.cancel();
                }
                EventBus.getDefault().unregister(this);
            } else {
                // Clears the stored item first, so setViewHolderData treats it as a new bind and
                // fetches the list again for the new login state.
                ComponentItem item = componentItem;
                componentItem = null;
                setViewHolderData(item);
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Returns at once for the same item object, so rebinding an unchanged item starts no request;
     * loginState clears the field first to force a fetch. The item is stored before the trigger
     * check, so a collapsed item also stays collapsed when bound again.
     */
    public void setViewHolderData(ComponentItem componentItem) {
        if (componentItem == this.componentItem) {
            return;
        }
        this.componentItem = componentItem;

        // Any exception here, for example a null orginDataObject, is printed and the row is then
        // shown as if trigger were 1.
        try {

            //other_field 中的 trigger 为 2 且不是今天首次打开时，收起该组件
            int trigger = 1;
            if (this.componentItem.orginDataObject.optJSONObject("other_field") != null) {
                trigger = this.componentItem.orginDataObject.optJSONObject("other_field").optInt("trigger", 1);
            }

            // Example: other_field {"trigger":2} with isTodayFirst false shrinks the row to 1
            // pixel and returns before any request. Trigger 1, a missing key or a missing
            // other_field leaves it shown.
            if (trigger == 2 && !AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.isTodayFirst) {
                if (itemView.getLayoutParams() != null) {
                    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                    lp.height = 1;
                    itemView.requestLayout();
                }
                return;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Undoes an earlier collapse, since a recycled holder may still be 1 pixel high from a
        // previous item.
        if (itemView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();
        }

        subscribeStyleAdapter.component = this.componentItem;

        titleHolder.setStyles(this.componentItem);

        UserInfo userInfo = UserInfo.getUserInfo(itemView.getContext());
        // Set before any request starts, because success and fault read perPageSize when they send
        // theirs.
        perPageSize = componentItem.getPage();
        if (userInfo.isLogin()) {
            // The token is held statically in CptSubscribeSwitchStyle, so once it is stored, later
            // binds skip the auth step and request page 1 directly.
            if (TextUtils.isEmpty(CptSubscribeSwitchStyle.getAccess_token())) {
                spiderAttentionInvoker.spiderAuth(userInfo.getToken(), userInfo.getUserid());
            } else {
                cancelable = DataInvokeUtil.guanzhuliebiao(1, perPageSize, CptSubscribeSwitchStyle.getAccess_token(), this);
            }
        } else {
            // Logged-out users still get a list, requested with a null token through the same path
            // as a failed auth.
            fault(null);
        }

    }

    /**
     * Starts at 3, but every bind that passes the trigger check replaces it with the item's page
     * value.
     */
    int perPageSize = 3;

    private void removeSelf() {

        ValueAnimator animator = ValueAnimator.ofFloat(255, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                float ff = (float) animator.getAnimatedValue();
                itemView.setAlpha(ff);
                if (ff == 0 && itemView.getParent() != null) {
                    ((ViewGroup) itemView.getParent()).removeView(itemView);

                    if (spiderAttentionInvoker != null) {
                        spiderAttentionInvoker.destory();
                    }

                    if (cancelable != null && !cancelable.isCancelled()) {
                        cancelable.cancel();
                    }
                }
            }
        });
        animator.setDuration(1000);
        animator.start();

    }

    /**
     * A list item is resolved to its record and opens that author's detail page. A null or empty
     * adapter list, or a view no longer bound to a position, does nothing.
     */
    @Override
    public void onClick(View v) {

        if (v.getParent() instanceof RecyclerView) {

            if (subscribeStyleAdapter.getData() == null || subscribeStyleAdapter.getData().size() == 0) {
                return;
            }

            int position = attentionList.getChildAdapterPosition(v);

            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Folds the adapter position into the data range, for example position 7 with 3
            // records gives index 1. NO_POSITION (-1) is rejected before the modulo.
            position %= subscribeStyleAdapter.getData().size();
            PageRecords pageRecords = subscribeStyleAdapter.getItem(position);

            if (pageRecords != null) {
                MediaAuthorDetailActivity.start(attentionList.getContext(), pageRecords.getUserId());
            }

        } else {
            // Any click not from the list opens the full subscription page, passing the bound
            // item's title under "title".
            Intent intent = new Intent();
            intent.putExtra("title", componentItem.getTitle());
            intent.setClass(attentionList.getContext(), SubscribeMoreActivity.class);
            attentionList.getContext().startActivity(intent);
        }
    }

    /**
     * Proceeds only when the auth reports state true and a non-empty token. The token is saved to
     * preferences, the user's saved info and the static holder before the list request that uses
     * it. Any other outcome falls back to fault.
     */
    @Override
    public void success(SpiderFactoryReceiver spiderFactoryReceiver) {
        if (spiderFactoryReceiver.state && !TextUtils.isEmpty(spiderFactoryReceiver.access_token)) {
            sharedPreferences.shardString("access_token", spiderFactoryReceiver.access_token);
            UserInfo userInfo = UserInfo.getUserInfo(itemView.getContext());
            userInfo.setCmsAccessToken(spiderFactoryReceiver.access_token);
            userInfo.saveUserInfo(itemView.getContext());
            CptSubscribeSwitchStyle.setAccess_token(spiderFactoryReceiver.access_token);
            cancelable = DataInvokeUtil.guanzhuliebiao(1, perPageSize, CptSubscribeSwitchStyle.getAccess_token(), this);
        } else {
            fault(null);
        }
    }

    /**
     * Requests the first page without a token, both after a failed auth and for logged-out users.
     */
    @Override
    public void fault(Object o) {
        cancelable = DataInvokeUtil.guanzhuliebiao(1, perPageSize, null, this);
    }

    /**
     * Replaces the adapter's records with the response's page records and redraws the whole list.
     * An exception, such as a response with no data, is printed and leaves the progress bar
     * visible.
     */
    @Override
    public void onSuccess(GuanZhuModel guanZhuModel) {
        try {
            subscribeStyleAdapter.getData().clear();
            subscribeStyleAdapter.setData(guanZhuModel.getData().getPageRecords());
            subscribeStyleAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only hides the progress bar; the adapter keeps whatever records it already held.
     */
    @Override
    public void onError(Throwable throwable, boolean b) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
