/*
 * Shows a demo stack of four integer cards swiped through CardLayoutManager. Setup runs in a set
 * order. The list is filled first, then the adapter and the swipe callback are built on that same
 * list, so a swipe removes items the adapter reads. The ItemTouchHelper goes both into the layout
 * manager, which starts swipes with it, and onto the RecyclerView, where it handles them.
 */
package com.app.dahelifang.cardview;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.CommonAdapter;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityTouchCordBinding;
import com.renvivel.dahelifang.databinding.ItemCardBinding;

import java.util.ArrayList;
import java.util.List;

public class TouchCardActivity extends BaseActivity<ActivityTouchCordBinding> {

    private CommonAdapter adapter;
    private List<Integer> list = new ArrayList<>();
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TouchCardActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_touch_cord;
    }

    @Override
    protected void init() {
        // The data must be present before initView builds the adapter on the list.
        initData();
        initView();
    }

    private void initView(){
        // onBind is empty, so each card shows item_card as inflated and the integers never appear.
        adapter = new CommonAdapter<Integer, ItemCardBinding>(this,list,R.layout.item_card) {
            @Override
            public void onBind(BaseBindRecyclerViewAdapter<Integer, ItemCardBinding>.ViewHolder viewHolder, Integer bean, int position) {

            }
        };

        mBinding.testFrameRecycler.setItemAnimator(new DefaultItemAnimator());
        mBinding.testFrameRecycler.setAdapter(adapter);
        // The list handed over is the adapter's own, so the callback's removals shrink what the
        // adapter shows.
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback(mBinding.testFrameRecycler.getAdapter(), list);
        // The listener bodies are empty, so a swipe does nothing beyond removing the card.
        cardCallback.setOnSwipedListener(new OnSwipeListener<Integer>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, Integer o, int direction) {
            }

            @Override
            public void onSwipedClear() {

            }
        });
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        final CardLayoutManager cardLayoutManager = new CardLayoutManager( mBinding.testFrameRecycler, touchHelper);
        // The layout manager must be set for swipes to work, because getMovementFlags allows them
        // only under CardLayoutManager.
        mBinding.testFrameRecycler.setLayoutManager(cardLayoutManager);
        // Attaching the helper lets the startSwipe calls from the layout manager's touch listener
        // take effect.
        touchHelper.attachToRecyclerView(mBinding.testFrameRecycler);

    }

    private void initData(){
        // Four items is more than two, so the stack shows positions 0 to 2 and item 4 appears only
        // after a swipe.
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
    }
}
