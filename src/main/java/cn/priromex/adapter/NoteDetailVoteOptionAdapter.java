/*
 * Shows the options of a poll, each with a progress bar for its share of all votes, and lets the
 * user pick one option before voting. The picked index lives in mSelectedPos, and the same choice
 * is mirrored in each option's selected flag, which getView reads back when rows are rebound. The
 * list view passed in is used to reach visible rows directly, both to clear the old pick on click
 * and to refresh the bars in updateVoteProgress. getOptionId reports the pick, and
 * updateVoteProgress counts one vote for it locally.
 */
package cn.priromex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.NoScrollListView;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.VoteOptionsBean;

import java.util.List;

public class NoteDetailVoteOptionAdapter extends BaseAdapter {
    private List<VoteOptionsBean> voteOptionsList;
    private NoScrollListView mLv;

    private boolean isVoteEnd;

    /**
     * Sum of all option totals, set in the constructor and raised by one on each
     * updateVoteProgress call; it is the divisor for every bar.
     */
    private int voteTotal;

    /**
     * Index of the picked option, -1 while nothing is picked.
     */
    private int mSelectedPos = -1;


    public NoteDetailVoteOptionAdapter(List<VoteOptionsBean> voteOptionsList, NoScrollListView mLv, boolean isVoteEnd) {
        this.voteOptionsList = voteOptionsList;
        this.mLv = mLv;
        this.isVoteEnd = isVoteEnd;

        // The constructor needs a non-null list, even though getCount allows null.
        for (VoteOptionsBean item : voteOptionsList) {
            voteTotal += item.getTotal();
        }
    }

    @Override
    public int getCount() {
        return voteOptionsList != null ? voteOptionsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return voteOptionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_detail_vote_optionx, null);
            vh.tvVoteTitle = (TextView) convertView.findViewById(R.id.tvVoteTitle);
            vh.tvVoteCount = (TextView) convertView.findViewById(R.id.tvVoteCount);
            vh.ivVote = (ImageView) convertView.findViewById(R.id.ivVote);
            vh.progressBar = (ProgressBar) convertView.findViewById(R.id.pregressBar);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        VoteOptionsBean voteOptionsBean = voteOptionsList.get(position);
        vh.ivVote.setSelected(voteOptionsList.get(position).isSelected());
        final ViewHolder holder = vh;
        // Share as a whole percent, truncated: 3 of 8 votes is 37.5, shown as 37. With no votes at
        // all, 0f/0 is NaN, which the int cast turns into 0.
        final int progress = (int) ((float) voteOptionsBean.getTotal() / voteTotal * 100);
        vh.progressBar.setProgress(progress);
        vh.tvVoteTitle.setText(voteOptionsBean.getOption());
        vh.tvVoteCount.setText(voteOptionsBean.getTotal() + "票");

        // The vote button shows only while the poll is open and the app's vote status is false;
        // otherwise the count is shown in its place.
        if (isVoteEnd) {
            vh.ivVote.setVisibility(View.GONE);
            vh.tvVoteCount.setVisibility(View.VISIBLE);
        } else {
            if (!MainApplication.getInstance().getVoteStatus()) {
                vh.ivVote.setVisibility(View.VISIBLE);
                vh.tvVoteCount.setVisibility(View.GONE);
            } else {
                vh.ivVote.setVisibility(View.GONE);
                vh.tvVoteCount.setVisibility(View.VISIBLE);
            }
        }

        vh.ivVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the option that is already picked does nothing, so only one option is
                // picked at a time.
                if (position != mSelectedPos) {
                    // Visible child indices are offset by header rows, so both ends are turned
                    // into list positions before they are compared with the old pick.
                    int firstPos = mLv.getFirstVisiblePosition() - mLv.getHeaderViewsCount();
                    int lastPos = mLv.getLastVisiblePosition() - mLv.getHeaderViewsCount();
                    if (mSelectedPos >= firstPos && mSelectedPos <= lastPos) {
                        // The old pick's row is found by its offset from the first visible
                        // position: pick 5 with first visible 3 is child 2.
                        View lastSelectedView = mLv.getChildAt(mSelectedPos - firstPos);
                        ViewHolder lastVh = (ViewHolder) lastSelectedView.getTag();
                        lastVh.ivVote.setSelected(false);
                    }

                    // The data flag is cleared even when the old row is off screen, so that row
                    // shows as unselected when it is rebound.
                    if (-1 != mSelectedPos) {
                        voteOptionsList.get(mSelectedPos).setSelected(false);
                    }

                    holder.ivVote.setSelected(true);
                    voteOptionsList.get(position).setSelected(true);
                    mSelectedPos = position;
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the option id of the pick, or -1 when nothing is picked.
     */
    public int getOptionId() {
        return (-1 != mSelectedPos ? voteOptionsList.get(mSelectedPos).getOptionId() : -1);
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    public void setmSelectedPos(int mSelectedPos) {
        this.mSelectedPos = mSelectedPos;
    }

    /**
     * Needs a pick (mSelectedPos not -1) before it is called. It adds the vote to both the picked
     * option and the total, then sets each visible row's bar to its new share and swaps the button
     * for the count.
     */
    public void updateVoteProgress() {
        voteTotal++;
        VoteOptionsBean bean = voteOptionsList.get(mSelectedPos);
        bean.setTotal(bean.getTotal() + 1);
        notifyDataSetChanged();
        // Child i is paired with option i, so this relies on row i of the list view showing option
        // i.
        for (int i = 0; i < mLv.getChildCount(); i++) {

            View lastSelectedView = mLv.getChildAt(i);
            final ViewHolder vh = (ViewHolder) lastSelectedView.getTag();
            final int progress = (int) ((float) voteOptionsList.get(i).getTotal() / voteTotal * 100);
            Thread t = new Thread() {
                @Override
                public void run() {
                    int lastProgress = vh.progressBar.getProgress();
                    while (vh.progressBar.getProgress() < progress) {
                        vh.progressBar.setProgress(lastProgress + 1);
                        lastProgress = vh.progressBar.getProgress();
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            vh.progressBar.setProgress(progress);
            vh.ivVote.setVisibility(View.GONE);
            vh.tvVoteCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a row's views in its tag; the click handler also reads it from other rows.
     */
    public static class ViewHolder {
        TextView tvVoteTitle;
        TextView tvVoteCount;
        ImageView ivVote;
        ProgressBar progressBar;
    }
}
