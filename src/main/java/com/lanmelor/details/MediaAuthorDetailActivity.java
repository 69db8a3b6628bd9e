/*
 * Reads the author id from the launching intent and asks the account server for that author once,
 * on creation. It fills the header, follower count and article list from the answer's data.meta
 * object. The follow button toggles through SelfMediaAttentionController, which reports back to
 * onSuccess or onFail. attention and fans are the page's local copy of the follow state and count,
 * changed only by the load answer and by onSuccess.
 */
package com.lanmelor.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.lanmelor.utils.SelfMediaAttentionController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-media account's page (extra "author_id"): its picture, name, description and followers, the follow
 * button (signed-in users; others are sent to sign in) and its articles, each opening as from a list.
 */
public class MediaAuthorDetailActivity extends BaseBackActivity implements SelfMediaAttentionController.AttentionStatusListener {
    public static final String AUTHOR_ID = "author_id";
    private String authorId;
    private boolean attention;
    private TextView attentionBtn;
    private TextView fansText;
    private int fans;
    /**
     * Parsed articles in answer order. The list rows are their titles in the same order, so a row
     * position indexes this list directly.
     */
    private final List<ArticleItem> articles = new ArrayList<>();
    private SelfMediaAttentionController controller;

    public static void start(Context context, String authorId) {
        Intent intent = new Intent(context, MediaAuthorDetailActivity.class);
        intent.putExtra(AUTHOR_ID, authorId);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_media_author_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authorId = getIntent().getStringExtra(AUTHOR_ID);
        controller = new SelfMediaAttentionController(this, this);
        attentionBtn = findViewById(R.id.btn_author_attention);
        fansText = findViewById(R.id.tv_author_fans);
        attentionBtn.setOnClickListener(v -> {
            // Signed-out users are sent to sign in, and nothing is sent to the server.
            if (!UserInfo.getUserInfo(this).isLogin()) {
                LoginUtils.invokeLogin(this);
                return;
            }
            // Stays disabled until onSuccess or onFail turns it back on, so a second tap cannot
            // start a second request in the meantime.
            attentionBtn.setEnabled(false);
            if (attention) controller.unAttention(authorId);
            else controller.attention(authorId);
        });
        ListView list = findViewById(R.id.author_articles);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArticleItem item = articles.get(position);
            NewsItemClickUtils.OpenItemNewsHandle(this, item.getType(), item, new CatalogItem());
        });
        load(list);
    }

    private void load(final ListView list) {
        UserInfo user = UserInfo.getUserInfo(this);
        DataInvokeUtil.lanmeLor("/api/lanmelor/author", new BaseDataReciverHandler<>(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                // The answer is expected to hold a data object with a meta object inside; the rest
                // of this method reads only meta.
                JSONObject meta = data.orginData.optJSONObject("data").optJSONObject("meta");
                setTitle(meta.optString("userName"));
                ((TextView) findViewById(R.id.tv_author_name)).setText(meta.optString("userName"));
                ((TextView) findViewById(R.id.tv_author_desc)).setText(meta.optString("description"));
                GlideUtils.loadUrl(meta.optString("userImage"), (ImageView) findViewById(R.id.img_author_icon));
                // A missing fansNumber reads as 0, and a missing attention reads as false.
                fans = meta.optInt("fansNumber");
                updateAttention(meta.optBoolean("attention"));
                JSONArray arr = meta.optJSONArray("articles");
                List<String> titles = new ArrayList<>();
                // A missing articles array leaves the list empty; the adapter is still set.
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    ArticleItem item = ArticleItem.parse(arr.optJSONObject(i));
                    articles.add(item);
                    titles.add(item.getTitle());
                }
                list.setAdapter(new ArrayAdapter<>(MediaAuthorDetailActivity.this, android.R.layout.simple_list_item_1, titles));
            }

            @Override
            public void fault(Object data) {
                ToastUtil.show(MediaAuthorDetailActivity.this, data instanceof BaseMessageReciver ? ((BaseMessageReciver) data).message : "加载失败");
            }
        }), "author_id", authorId, "access_token", user.getCmsAccessToken());
    }

    private void updateAttention(boolean attention) {
        this.attention = attention;
        attentionBtn.setEnabled(true);
        attentionBtn.setText(attention ? R.string.attention_already : R.string.attention_add);
        fansText.setText(fans + getString(R.string.guanzhu));
    }

    @Override
    public void onSuccess(boolean status) {
        // The count moves only when the state really changes: with 10 followers and not followed,
        // status true gives 11, and a repeated true leaves 11.
        if (status != attention) fans += status ? 1 : -1;
        updateAttention(status);
    }

    @Override
    public void onFail(String description) {
        // The follow state is left as it was; only the button comes back, and the message, or a
        // fallback text, is shown.
        attentionBtn.setEnabled(true);
        ToastUtil.show(this, description == null ? "操作失败" : description);
    }
}
