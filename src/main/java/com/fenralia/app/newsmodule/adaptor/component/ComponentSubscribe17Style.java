/*
 * Binds a component item to a titled horizontal list of followed accounts, fetched the same way as
 * the 16 style: with the shared access token, through a spiderAuth step that stores one, or
 * without a token for logged-out users and failed auth. It shows the item's own title, and when
 * the trigger rule applies it hides the whole row as well as shrinking it. onSuccess notifies the
 * adapter by range, appends an empty record for Type17 widgets and then calls updateScroll.
 * updateScroll starts or stops automatic scrolling from the item's is_roll flag and from how many
 * items fit across the screen. A LoginEvent either releases a detached holder or rebinds the
 * current item.
 */
package com.fenralia.app.newsmodule.adaptor.component;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.component.ComponentType;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.guanzhu.GuanZhuModel;
import com.fenralia.app.newsmodule.guanzhu.PageRecords;
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.newsmodule.view.AutoPollRecyclerView;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.lanmelor.activity.SubscribeMoreActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

public class ComponentSubscribe17Style extends RecyclerView.ViewHolder implements View.OnClickListener, DataInvokeCallBack<SpiderFactoryReceiver>, Callback.CommonCallback<GuanZhuModel> {
    /**
     * Receives the token that success saves under the "access_token" key.
     */
    ConfiguRation sharedPreferences;

    /**
     * Item currently bound. Binds compare against it by reference, and onClick and updateScroll
     * read it.
     */
    ComponentItem componentItem;
    SpiderAttentionInvoker spiderAttentionInvoker;
    /**
     * Handle of the latest list request. Each request overwrites it, and loginState cancels it for
     * a holder without a parent.
     */
    Callback.Cancelable cancelable;

    /**
     * Shows the bound item's title, set again on each bind that passes the trigger check.
     */
    TextView titleNameText;
    public CatalogItem catalogItem;
    public RecyclerView attentionList;
    public CSubscribeStyleAdapter subscribeStyleAdapter;
    View progressBar;

    public ComponentSubscribe17Style(View itemView) {
        super(itemView);
        sharedPreferences = new ConfiguRation(itemView.getContext());

        titleNameText = itemView.findViewById(R.id.titleNameText);
        progressBar = itemView.findViewById(R.id.progressBar);
        spiderAttentionInvoker = new SpiderAttentionInvoker(this);
        attentionList = itemView.findViewById(R.id.attentionList);
        attentionList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The only decoration added here. For Type17 widgets onSuccess removes the decoration at
        // index 0, so those rows lose this spacing after their first response.
        attentionList.addItemDecoration(new HAMMERDivider(itemView.getResources().getDimensionPixelSize(R.dimen.dimen13)));
        // With no item animator, the range notifications in onSuccess redraw without change
        // animations.
        attentionList.setItemAnimator(null);
        subscribeStyleAdapter = new CSubscribeStyleAdapter(itemView.getContext());
        subscribeStyleAdapter.onItemClickListener = ComponentSubscribe17Style.this;

        attentionList.setAdapter(subscribeStyleAdapter);

        EventBus.getDefault().register(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(ComponentSubscribe17Style.this)) {
                    EventBus.getDefault().register(ComponentSubscribe17Style.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Checks registration first, so a holder already unregistered by loginState is not
                // unregistered a second time.
                if (EventBus.getDefault().isRegistered(ComponentSubscribe17Style.this)) {
                    EventBus.getDefault().unregister(ComponentSubscribe17Style.this);
                }
            }
        });


    }

    /**
     * Detached holders release their requests and bus registration. Attached ones fetch the list
     * again for the new login state, as in the 16 style.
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
                // Clears the stored item first, so setViewHolderData treats it as a new bind.
                ComponentItem item = componentItem;
                componentItem = null;
                setViewHolderData(item);
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns at once when given the same item object, so a repeat bind sends no request. The item
     * is stored before the trigger check, so a hidden item stays hidden when bound again.
     */
    public void setViewHolderData(ComponentItem componentItem) {
        if (componentItem == this.componentItem) {
            return;
        }
        this.componentItem = componentItem;

        // Any exception here, such as a null orginDataObject, is printed and the row is shown as
        // if trigger were 1.
        try {

            //other_field 中的 trigger 为 2 且不是今天首次打开时，隐藏该组件
            int trigger = 1;
            if (this.componentItem.orginDataObject.optJSONObject("other_field") != null){
                trigger = this.componentItem.orginDataObject.optJSONObject("other_field").optInt("trigger",1);
            }

            // Example: other_field {"trigger":2} while isTodayFirst is false sets the row GONE and
            // 1 pixel high, then returns before the title is set or any request is sent.
            if (trigger == 2 && !AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.isTodayFirst) {
                itemView.setVisibility(View.GONE);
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

        // Both height and visibility are restored, because a recycled holder may still be hidden
        // from an earlier collapsed item.
        if (itemView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();
        }

        itemView.setVisibility(View.VISIBLE);

        titleNameText.setText(componentItem.getTitle());

        subscribeStyleAdapter.component = this.componentItem;
        UserInfo userInfo = UserInfo.getUserInfo(itemView.getContext());
        // Set before any request, because success and fault read perPageSize when they send
        // theirs.
        perPageSize = componentItem.getPage();
        if (userInfo.isLogin()) {
            // The token is held statically in CptSubscribeSwitchStyle, so once stored, later binds
            // skip the auth step.
            if (TextUtils.isEmpty(CptSubscribeSwitchStyle.getAccess_token())) {
                spiderAttentionInvoker.spiderAuth(userInfo.getToken(), userInfo.getUserid());
            } else {
                cancelable = DataInvokeUtil.guanzhuliebiao(1, perPageSize, CptSubscribeSwitchStyle.getAccess_token(), this);
            }
        } else {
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
     * A list item opens its author's detail page, and any other click opens the full subscription
     * page. A null or empty list, or an unbound view, does nothing.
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
            // Maps the adapter position into the data range, for example 5 with 4 records gives 1.
            // NO_POSITION is rejected before the modulo.
            position %= subscribeStyleAdapter.getData().size();
            // The Type17 placeholder is a non-null PageRecords, so a tap on it also passes the
            // null check and reaches the detail page call.
            PageRecords pageRecords = (PageRecords) subscribeStyleAdapter.getData().get(position);

            if (pageRecords != null) {
                MediaAuthorDetailActivity.start(attentionList.getContext(), pageRecords.getUserId());
            }

        } else {
            // Passes the bound item's title under "title" to the more page.
            Intent intent = new Intent();
            intent.putExtra("title", componentItem.getTitle());
            intent.setClass(attentionList.getContext(), SubscribeMoreActivity.class);
            attentionList.getContext().startActivity(intent);
        }
    }

    /**
     * Proceeds only on state true with a non-empty token, which is stored in preferences, the
     * user's saved info and the static holder before the list request uses it. Anything else falls
     * back to fault.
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
     * Requests the first page without a token, after a failed auth and for logged-out users alike.
     */
    @Override
    public void fault(Object o) {
        cancelable = DataInvokeUtil.guanzhuliebiao(1, perPageSize, null, this);
    }

    /**
     * Rebuilds the adapter contents in steps: the removal of the old items is notified before the
     * new records are set, and then a change is notified from position 0. Any exception is printed
     * and stops the remaining steps, leaving the progress bar as it was.
     */
    @Override
    public void onSuccess(GuanZhuModel guanZhuModel) {
        try {
            // Read before clearing, because the removal notification needs the old count.
            int itemCount = subscribeStyleAdapter.getItemCount();

            subscribeStyleAdapter.getData().clear();
            subscribeStyleAdapter.notifyItemRangeRemoved(0, itemCount);
            subscribeStyleAdapter.setData(guanZhuModel.getData().getPageRecords());

            //  添加一个空数据
            if (componentItem != null && componentItem.getWidget() == ComponentType.Type17) {
                if (attentionList.getItemDecorationCount() > 0) {
                    attentionList.removeItemDecorationAt(0);
                }

                PageRecords records = new PageRecords();
                subscribeStyleAdapter.getData().add(records);
            }

            // Includes the placeholder when one was added.
            int newDataSize = subscribeStyleAdapter.getItemCount();
            subscribeStyleAdapter.notifyItemChanged(0, newDataSize);
            progressBar.setVisibility(View.GONE);

            // Called after the data is final, because the placeholder counts toward the size that
            // updateScroll compares.
            updateScroll();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // Only hides the progress bar; existing records stay in place.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }

    //根据组件配置 is_roll 决定是否自动滚动
    protected void updateScroll() {
        // A missing other_field throws inside the try and leaves isRoll at 0, so scrolling stays
        // off unless is_roll is present and non-zero.
        int isRoll = 0;
        try {
            isRoll = componentItem.orginDataObject.optJSONObject("other_field").optInt("is_roll", 0);
        } catch (Exception e) {

        }

        // Clears canRun and stops scrolling only when the list is an AutoPollRecyclerView; a plain
        // RecyclerView is left as it is.
        if (isRoll == 0) {
            if (attentionList instanceof AutoPollRecyclerView) {
                ((AutoPollRecyclerView) attentionList).canRun = false;
                ((AutoPollRecyclerView) attentionList).stop();
            }
            return;
        }

        int itemWidth = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen128);

        // Integer division gives the number of whole items that fit across the screen. For
        // example, a 1080-pixel screen with 384-pixel items gives 2, so scrolling starts only with
        // 3 or more records, placeholder included.
        int itemSize = itemView.getContext().getResources().getDisplayMetrics().widthPixels / itemWidth;

        if (attentionList instanceof AutoPollRecyclerView) {
            if (subscribeStyleAdapter.getData().size() > itemSize) {
                ((AutoPollRecyclerView) attentionList).start();
            } else {
                ((AutoPollRecyclerView) attentionList).canRun = false;
                ((AutoPollRecyclerView) attentionList).stop();
            }
        }

    }
}
