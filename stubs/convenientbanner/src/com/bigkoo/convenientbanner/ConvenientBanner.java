/* Stand-in for ConvenientBanner (not the real library): pages of holders in a view pager that turns on a timer. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * Pages through a horizontal RecyclerView that snaps one page at a time; unlike the library,
 * touching the pages does not pause the timer.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final RecyclerView pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas;
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private long interval;
    private boolean turning;
    private int current;
    private final RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(v);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.updateUI(datas.get(position));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas == null || creator == null ? 0 : datas.size();
        }
    };
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning || adapter.getItemCount() == 0) return;
            // After the last page this scrolls back to page 0, whereas the library by default
            // loops on without a jump.
            current = (current + 1) % adapter.getItemCount();
            pager.smoothScrollToPosition(current);
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) { this(context, null); }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        adapter.notifyDataSetChanged();
        return this;
    }

    public void notifyDataSetChanged() { adapter.notifyDataSetChanged(); }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        interval = autoTurningTime;
        turning = true;
        handler.postDelayed(turn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    /**
     * Only the timer moves current, so a swipe by hand leaves it stale, unlike the library, which
     * reports the page shown.
     */
    public int getCurrentItem() { return current; }
}
