/*
 * Variant of the news comment list with grey backgrounds and its own handling of load results.
 * initOther builds a callback that pages results into the adapter and toggles the pull-to-refresh
 * and load-more states. It then creates the data invoker with that callback and starts the first
 * load. showStateView and closeStateView swap between the content area and a no-data view. page is
 * decremented on failure, so the next load-more asks for the same page again.
 */
package com.fenralia.app.newsmodule.fragment.comment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.assembly.views.XRefreashListView;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.comment.NewsCommentItemAdaptor;
import com.fenralia.app.newsmodule.model.CommentListDataReciver;
import com.fenralia.app.newsmodule.utils.CommentListDataInvoker;

public class MicroCommentFragment extends NewsCommentFragment{

    TextView totalHot;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_fragment_newscomment_micro;
    }
    @Override
    public void setAdapter() {
        newsCommentItemAdaptor = new NewsCommentItemAdaptor(getActivity(), true);
    }

    @Override
    public void setMicroLiveNeeds() {
        mEmptyContent.setBackgroundColor(0xFFEEEEEE);
        emptyTipsText.setBackgroundColor(0xFFEEEEEE);
        loadingView.setBackgroundColor(0xFFEEEEEE);
        View header = View.inflate(getContext(), R.layout.layout_header_micro,null);
        totalHot = header.findViewById(R.id.totalHot);
        if(mCommentListView instanceof XRefreashListView){
            XRefreashListView tmp = (XRefreashListView) mCommentListView;

        }

        mCommentListView.setBackgroundColor(0xFFEEEEEE);
    }

    @Override
    public void setMicroCommentNumbers(int nums) {
        // The text is the two string resources around the count, e.g. a total of 8 gives prefix +
        // "8" + suffix, but the view stays hidden.
        totalHot.setText(getResources().getString(R.string.micro_gong)+nums+getResources().getString(R.string.micro_tiao));
        totalHot.setVisibility(View.GONE);
    }


    @Override
    protected void initOther() {
        commentListCallBack = new CommentListCallBack() {
            @Override
            public void success(CommentListDataReciver reciver) {
                // Ends any refresh or load-more animation and enables load-more only when the
                // response says more pages exist.
                if (mCommentListView instanceof XRefreashListView) {
                    // This local shadows the field of the same name with its cast form.
                    XRefreashListView mCommentListView = (XRefreashListView) MicroCommentFragment.this.mCommentListView;
                    mCommentListView.stopLoadMore();
                    mCommentListView.stopRefresh();
                    mCommentListView.setPullRefreshEnable(true);
                    mCommentListView.setPullLoadEnable(reciver.more);
                }
                // The total is set whenever state is true, even if the list is empty.
                if(reciver.state)
                    setMicroCommentNumbers(reciver.total);
                if (reciver.state && reciver.commentList != null && reciver.commentList.size() > 0) {
                    // Page 1 replaces the list; later pages append, or set the list if the adapter
                    // has none yet.
                    if (page == 1) {
                        newsCommentItemAdaptor.setListContentData(reciver.commentList);
                    } else if (newsCommentItemAdaptor.getListContentData() == null) {
                        newsCommentItemAdaptor.setListContentData(reciver.commentList);
                    } else {
                        newsCommentItemAdaptor.getListContentData().addAll(reciver.commentList);
                    }
                    newsCommentItemAdaptor.notifyDataSetChanged();
                    closeStateView();
                    if (newsCommentItemAdaptor.getCount() > 0) {
                        mEmptyContent.setVisibility(View.GONE);
                        closeStateView();
                    } else {
                        mEmptyContent.setVisibility(View.VISIBLE);
                        mEmptyContent.setBackgroundColor(Color.WHITE);
                        emptyTipsText.setText(R.string.empty_comment);
                        empty_img.setVisibility(View.VISIBLE);
                        emptyTipsText.setVisibility(View.GONE);
                        if (mCommentListView instanceof XRefreashListView) {
                            XRefreashListView mmCommentListView = (XRefreashListView) mCommentListView;
                            mmCommentListView.setPullLoadEnable(false);
                        }
                        showStateView("noContent", true);
                    }

                } else if ((reciver.state && page == 1)
                        || newsCommentItemAdaptor.getListContentData() == null
                        || newsCommentItemAdaptor.getListContentData().size() == 0) {
                    // This branch runs when state is false or no rows came back, and either the
                    // first page succeeded or nothing is displayed yet. Old rows are cleared only
                    // for a successful first page, so a refresh that returns nothing leaves no
                    // stale comments.
                    if (reciver.state && page == 1 && newsCommentItemAdaptor.getListContentData() != null) {
                        newsCommentItemAdaptor.getListContentData().clear();
                        newsCommentItemAdaptor.notifyDataSetChanged();
                    }
                    this.fault(null);
                } else if (!reciver.state && page > 1) {
                    page--;
                }
            }

            @Override
            public void fault(Object arg0) {
                // Rolls back the page counter; a failure on page 1 leaves it at 0.
                page--;
                mEmptyContent.setVisibility(View.VISIBLE);
                mEmptyContent.setBackgroundColor(Color.WHITE);
                closeStateView();
                emptyTipsText.setText(R.string.empty_comment);
                empty_img.setVisibility(View.VISIBLE);
                emptyTipsText.setVisibility(View.GONE);
                showStateView("noContent", true);
                // Refresh stays enabled so a pull can retry, while load-more is turned off.
                if (mCommentListView instanceof XRefreashListView) {
                    XRefreashListView mmCommentListView = (XRefreashListView) mCommentListView;
                    mmCommentListView.stopLoadMore();
                    mmCommentListView.stopRefresh();
                    mmCommentListView.setPullLoadEnable(false);
                    mmCommentListView.setPullRefreshEnable(true);
                }
            }
        };
        // The invoker receives the callback at construction, so commentListCallBack must be
        // assigned first.
        commentListInvoker = new CommentListDataInvoker(commentListCallBack);
        onRefresh();
    }

    @Override
    public void showStateView(String state, boolean is_show) {
        View stateView = findViewById(R.id.content_out);
        View noDataView = findViewById(R.id.not_data_dhlf);

        // Only a shown noContent state swaps in the no-data view; every other call restores the
        // content area.
        if ("noContent".equals(state) && is_show) {
            stateView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeStateView() {
        // After the parent's handling, the content area is forced visible and the no-data view
        // hidden.
        super.closeStateView();
        View stateView = findViewById(R.id.content_out);
        View noDataView = findViewById(R.id.not_data_dhlf);
        stateView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }
}
