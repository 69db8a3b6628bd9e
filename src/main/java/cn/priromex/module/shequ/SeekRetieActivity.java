/*
 * Searches posts (Topic) by keyword in a presenter and view arrangement: the activity implements
 * BaseView, SeekRetiePresenter is asked to load, and results come back through refreshUi.
 * PullToRefreshTool owns the page number, refresh type and count, and NoteAdapter shows the rows.
 * onCreate's order matters: the presenter and adapter must exist before getViews gives the adapter
 * to the tool, and the layout must be set before views are looked up.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NoteAdapter;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.shequ.presenter.SeekRetiePresenter;
import cn.priromex.module.shequ.view.BaseView;
import cn.priromex.tool.TipToast;

import java.util.List;

/**
 * 搜索帖子
 */

public class SeekRetieActivity extends BasisActivity implements BaseView<Topic> {

    private PullToRefreshTool tool;

    private NoteAdapter adapter;

    private EditText etKeyword;

    private TextView tvSearch;

    private SeekRetiePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
        initLayout();
        getViews();
        initPullToRefresh();
        initListeners();
    }

    protected void initDatas() {
        presenter = new SeekRetiePresenter(this);
        adapter = new NoteAdapter(this);
    }

    protected void initLayout() {
        setContentView(R.layout.activity_seek_retie);
    }

    protected void getViews() {
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        tvSearch = (TextView) findViewById(R.id.tv_search);

        // The tool takes the adapter, so initDatas must have run first; start is called only after
        // the refresh listener is set.
        tool = new PullToRefreshTool<>(this, adapter);
        tool.setOnRefreshListener(new PullToRefreshTool.OnSameUpDown() {
            @Override
            public void pullUpOrDown() {
                // Both pull gestures and the search button go through presenter.pullUpOrDown; the
                // toast only tells the user, and the call is made either way.
                if (getKeyword() == null){
                    TipToast.shortTip(getString(R.string.please_input_keyword));//请输入关键字
                }
                presenter.pullUpOrDown();
            }
        });
        tool.start();
    }

    protected void initPullToRefresh() {

    }

    protected void initListeners() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getKeyword() == null) {
                    TipToast.shortTip(getString(R.string.please_input_keyword));//请输入关键字
                }
                presenter.pullUpOrDown();
            }
        });
    }

    @Override
    public void toExitImg() {

    }

    @Override
    public void refreshUi(List<Topic> list, int count) {
        // The count goes to the tool first, then the adapter merges the list according to the
        // tool's current refresh type, then the pull indicator is stopped.
        tool.setCount(count);
        adapter.updateDatSet(list, tool.getRefreshType());
        refreshComplete();
    }

    /**
     * 完成刷新
     */
    @Override
    public void refreshComplete() {
        tool.refreshComplete();
    }

    @Override
    public int getPage() {
        // The page number comes from the tool, not from the presenter or adapter.
        return tool.getPage();
    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public String getKeyword() {
        // Returns null instead of an empty string for blank input, e.g. "   " gives null, so
        // callers test for null.
        String keyword = etKeyword.getEditableText().toString().trim();
        if (TextUtils.isEmpty(keyword)){
            keyword = null;
        }
        return keyword;
    }

    @Override
    public void toAddImg() {

    }

    @Override
    public void show() {

    }

    @Override
    public void dimiss() {

    }
}
