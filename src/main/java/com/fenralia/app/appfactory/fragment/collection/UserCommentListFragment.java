/*
 * Lists the signed-in user's comments and fetches them again on every onResume. onCreateView
 * inflates the layout and attaches an adapter. onResume then either shows the empty view for a
 * signed-out user, or requests page 1 through DataInvokeUtil.getUserComments and feeds the parsed
 * items to that adapter. The empty view appears when no one is signed in, when the result is
 * empty, or when the request fails.
 */
package com.fenralia.app.appfactory.fragment.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenralia.app.appfactory.adaptor.UserCommentitemAdapter;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.UserCommentitem;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;

/** The signed-in user's comments on articles, newest first (UserCommentListActivity's content). */
public class UserCommentListFragment extends Fragment {
    private UserCommentitemAdapter adapter;
    /**
     * Shown whenever there is nothing to list; only a successful, non-empty load hides it.
     */
    private TextView empty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_comment_list, container, false);
        ListView list = root.findViewById(R.id.userCommentList);
        empty = root.findViewById(R.id.userCommentEmpty);
        adapter = new UserCommentitemAdapter(requireContext());
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = UserInfo.getUserInfo(requireContext());
        // A signed-out user gets the empty view and no request is made.
        if (!user.isLogin()) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        DataInvokeUtil.getUserComments(user.getUserid(), user.getToken(), 1, new LoadNetworkBack<BaseMessageReciver>() {
            @Override
            public void Suceess(BaseMessageReciver data) {
                // A missing data object or meta array yields an empty list rather than an
                // exception, so the empty view is shown. Each meta element is parsed by
                // UserCommentitem.parse, keeping the order of the array.
                JSONObject d = data.orginData.optJSONObject("data");
                JSONArray meta = d == null ? null : d.optJSONArray("meta");
                List<UserCommentitem> items = new ArrayList<>();
                for (int i = 0; meta != null && i < meta.length(); i++) items.add(UserCommentitem.parse(meta.optJSONObject(i)));
                // The answer may arrive after the fragment is detached. Parsing has already run by
                // then, but the views are only touched while the fragment is still added.
                if (!isAdded()) return;
                adapter.setListContentData(items);
                adapter.notifyDataSetChanged();
                empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Failure(Object msg) {
                // Failure shows the empty view only while the fragment is added. The adapter keeps
                // any items from an earlier load.
                if (isAdded()) empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void otherData(String json) {
            }
        }, new BaseMessageReciver());
    }
}
