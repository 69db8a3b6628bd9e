/*
 * Shows the user's followed accounts in a vertical list backed by SubscribeMoreAdapter and asks
 * the controller for the first 50 on every resume, so each return to this screen reloads them.
 * Only the refresh answer changes the list, and failures leave what is shown. The controller is
 * stopped on destroy so that late answers are dropped.
 */
package com.lanmelor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.user.model.UserInfo;
import com.lanmelor.adapter.SubscribeMoreAdapter;
import com.lanmelor.controler.LanmeLorDetailController;
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.model.attentionlist.PublicNumberList;

import java.util.List;

/** "Followed by me": the accounts the user follows, each with its follow button (the first page, shown on resume). */
public class SubscribeListFragment extends Fragment implements IGetSpecialNumberTypeCallback<PublicNumberList> {
    private SubscribeMoreAdapter<PublicNumber> adapter;
    private final LanmeLorDetailController controller = new LanmeLorDetailController();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new SubscribeMoreAdapter<>(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always page 1, so the answer arrives at onRefreshSuccess and this call never reaches the
        // load-more callbacks.
        controller.getMyAttentionPublicNumberList(UserInfo.getUserInfo(requireContext()).getCmsAccessToken(), 1, 50, this);
    }

    @Override
    public void onRefreshSuccess(PublicNumberList result, Object tag) {
        List<PublicNumber> meta = result.getData().getMeta();
        // Type 2 makes the adapter build the plain account row with its follow button rather than
        // the search row (type 3).
        for (PublicNumber n : meta) n.setType(2);
        adapter.setData(meta);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshFailed(Object tag) {
    }

    @Override
    public void onLoadMoreSuccess(PublicNumberList result, Object tag) {
    }

    @Override
    public void onLoadMoreFailed(Object tag) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, answers still on their way are not passed to this fragment.
        controller.destory();
    }
}
