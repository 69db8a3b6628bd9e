/*
 * Lets the user search public accounts by keyword and open one of the results. The search box
 * drives the UI: a text watcher turns the search and clear buttons on or off, and the editor's
 * search action or the search button calls startSearch. startSearch checks the network, hides the
 * keyboard and runs MediaSearchTask. That task shows a progress panel, fetches accounts in the
 * background, then shows either a no-result message or the filled list. Tapping a result passes
 * the account to ArticleNewsActivity under the key media_account and closes this screen.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.SearchArticleAdapter;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;

import java.util.List;

public class AddMediaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected static final String tag = "AddMediaActivity";
    private TitleBarContainer mTitleBar;
    private EditText searchBox;
    private ImageView searchBtn;
    private ImageView clearBtn;
    private ProgressBar mProgressBar;
    private TextView message;
    private View progressLayout;
    private ListView listview;
    /**
     * Plain text row added as the list header, so it takes list position 0 and every account row
     * sits one position higher than its adapter index.
     */
    private TextView header;
    private SearchArticleAdapter mAdapter;

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Trimming means whitespace-only input counts as empty: typing "   " leaves search
                // disabled and the clear button hidden.
                String value = searchBox.getText().toString().trim();
                updateSearchBox(!StringUtils.isEmpty(value));
            } catch (Exception ex) {
                com.galvedex.news.tool.Log.e(tag, "TextWatcher", ex);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.add_media);
            mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), R.string.title_add_media);
            mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back, false);
            mTitleBar.setLeftOnClickListener(this);
            searchBox = (EditText) findViewById(R.id.media_search);
            searchBox.addTextChangedListener(watcher);
            searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Fires for the IME search action, with or without a KeyEvent, and for an
                    // unspecified action only when a KeyEvent accompanies it.
                    if ((actionId == 0 && event != null) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        handled = true;
                        try {
                            startSearch();
                        } catch (Exception ex) {
                            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
                        }
                    }
                    return handled;
                }
            });
            searchBtn = (ImageView) findViewById(R.id.btn_search);
            clearBtn = (ImageView) findViewById(R.id.btn_clear);
            searchBtn.setOnClickListener(this);
            clearBtn.setOnClickListener(this);
            // Starts disabled because the box is empty; the watcher enables it once non-blank text
            // is typed.
            searchBtn.setEnabled(false);

            mProgressBar = (ProgressBar) findViewById(R.id.media_progressbar);
            progressLayout = findViewById(R.id.progress_layout);
            message = (TextView) findViewById(R.id.progress_text);
            listview = (ListView) findViewById(R.id.media_list);
            header = new TextView(this);
            header.setPadding(15, 20, 15, 20);
            header.setTextColor(getResources().getColor(R.color.transdarkgray));
            header.setTextSize(14);
            header.setText(R.string.search_media_msg);
            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            listview.addHeaderView(header);

            mAdapter = new SearchArticleAdapter(getLayoutInflater());
            listview.setAdapter(mAdapter);
            listview.setOnItemClickListener(this);
        } catch (Resources.NotFoundException ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }


    }

    /**
     * Does nothing visible for blank input, shows a toast when offline, and otherwise hides the
     * keyboard before the background search so results are not covered.
     */
    public void startSearch() {
        if (!NetService.isConnected(this)) {
            Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
        } else {
            String value = searchBox.getText().toString().trim();
            if (!StringUtils.isEmpty(value)) {
                hideSoftKeyboard();
                new MediaSearchTask().execute(value);
            }
        }
    }

    /**
     * Search button enabled and clear button visible go together; the clear button becomes
     * INVISIBLE rather than GONE, so it still holds its place in the layout.
     */
    private void updateSearchBox(boolean isEnable) {
        searchBtn.setEnabled(isEnable);
        clearBtn.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, then ActivityUtils.goBack; the title bar's left
        // button also goes through this method.
        com.galvedex.news.tool.ActivityUtils.goBack(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_icon_left_layout:
                    onBackPressed();
                    break;
                case R.id.btn_search:
                    startSearch();
                    break;
                case R.id.btn_clear:
                    // Emptying the text fires the watcher, which disables search and hides this
                    // clear button again.
                    searchBox.setText("");
                    break;
            }
        } catch (Exception ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Subtracts one to step past the header row: tapping the first account gives position
            // 1, which reads adapter item 0.
            Account mAccount = mAdapter.getItem(position - 1);
            // The focus flag is reset before the account is handed on, so ArticleNewsActivity
            // first shows the not-subscribed title text for it.
            mAccount.isFocused = false;
            ActivityUtils.gotoOtherPageWithSerializableAndClearTop(this, ArticleNewsActivity.class, "media_account", mAccount);
            // Closing this screen after navigation keeps the search page out of the back stack.
            finish();
        } catch (Exception ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }
    }

    /**
     * Every search creates a new task instance. All three callbacks catch and log their
     * exceptions, so a failure leaves the views in whatever state they had reached.
     */
    private class MediaSearchTask extends AsyncTask<String, Integer, List<Account>> {

        protected void onPreExecute() {
            try {
                super.onPreExecute();
                progressLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                message.setText(R.string.searching);
                // The list is hidden while searching; it is shown again only when results arrive.
                listview.setVisibility(View.INVISIBLE);
            } catch (Exception ex) {
                com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
            }
        }

        @Override
        protected List<Account> doInBackground(String... params) {
            List<Account> list = null;
            String keyWord = params[0];
            try {
                list = DaHeApplication.getInstance().getDaheManager().searchPublicAccount(keyWord);
                // The pause runs only after a successful fetch, because an exception skips it. It
                // keeps the progress panel on screen for at least 900 ms.
                Thread.sleep(900);
            } catch (Exception e) {
                com.galvedex.news.tool.Log.e(tag, e.getMessage(), e);
            }
            // Returns null when the search throws, and onPostExecute treats that the same as an
            // empty result.
            return list;
        }

        @Override
        protected void onPostExecute(List<Account> result) {
            try {
                super.onPostExecute(result);
                // With no results the panel stays up with the spinner removed and the message
                // switched, while the list stays invisible.
                if (result == null || result.isEmpty()) {
                    progressLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    message.setText(R.string.searching_no_result);
                } else {
                    listview.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    // The adapter is handed the new results. The list is made visible again first,
                    // and only here.
                    mAdapter.updateList(result);
                }
            } catch (Exception ex) {
                com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
            }

        }

    }

    /**
     * Uses the search box's window token, so it applies to the window holding that box.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

}
