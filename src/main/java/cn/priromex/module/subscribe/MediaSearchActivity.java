/*
 * Searches media accounts by keyword, shows the results in a pull-to-refresh list that pages by
 * pulling up, and lets the user follow or unfollow each result. The search button and the pull-up
 * gesture both call MediaManager.requestSearch with this activity as listener, so onResponse and
 * onErrorResponse serve the first page and every later page alike. The adapter's refresh state and
 * page counter are shared between the request side and the response side. Follow toggles go to the
 * server through Volley POST requests when the user is logged in. Otherwise they go into a
 * comma-separated id list in the "user" SharedPreferences, chosen by type. Each successful toggle
 * calls setResult(1).
 */
package cn.priromex.module.subscribe;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click, item-click, pull-refresh and Volley listener, so one set of
 * callbacks handles searches started by both the button and pull-up.
 */
public class MediaSearchActivity extends BasisActivity implements View.OnClickListener,
    Response.Listener<MediaData>, Response.ErrorListener, AdapterView.OnItemClickListener,
    PullToRefreshBase.OnRefreshListener2<ListView>
{
    private PullToRefreshListView pullListView;
    private MediaAdapter2 mediaAdapter;
    private ImageView btnBack;
    private EditText editTextKeyword;
    private TextView textViewSearch;
    /**
     * One dialog is shared by search, paging and online follow requests; each request shows it and
     * each of its callbacks dismisses it.
     */
    ProgressDialog pd;
    /**
     * Re-read and trimmed from the text field on every search and every pull-up, so paging uses
     * whatever text is in the field at that moment.
     */
    String word;
    /**
     * Set in onItemClick before opening a personal page, and read in onActivityResult to apply the
     * follow status that page returns.
     */
    private Media currentMedia;
    /**
     * Passed to requestSearch and used to choose the offline preference key: 1 for "mediaIds", 2
     * for "govIds"; any other value makes the offline add and delete methods write nothing.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_search);

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        editTextKeyword = (EditText) findViewById(R.id.et_keyword);
        textViewSearch = (TextView) findViewById(R.id.tv_search);
        textViewSearch.setOnClickListener(this);

        //set up list
        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // Only pull-from-end is enabled, so the gesture loads further pages while the first page
        // comes from the search button.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        pullListView.setOnItemClickListener(this);

        // onClick's iv_add branch expects a clicked view whose tag holds a Media, and it refreshes
        // this adapter after changing that Media.
        mediaAdapter = new MediaAdapter2(this, this, true);
        pullListView.setAdapter(mediaAdapter);

        editTextKeyword.requestFocus();
        //loading dialog
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));

        // Falls back to 1 when the launching intent carries no "type" extra.
        type = getIntent().getIntExtra("type", 1);
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is checked, so any child activity returning RESULT_OK goes through
        // this branch whatever the request code was.
        switch (resultCode)
        {
            case RESULT_OK:
                // A missing "status" extra yields -1, which leaves the list unchanged, but
                // setResult(1) below still runs.
                int status = intent.getIntExtra("status", -1);
                if (status != -1)
                {
                    currentMedia.setFollowStatus(status);
                    mediaAdapter.notifyDataSetChanged();
                }
                setResult(1);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Media)
        {
            currentMedia = (Media) item;
            // The result of the opened page comes back through onActivityResult, which updates
            // currentMedia.
            goPersonalPage(currentMedia.getUserId(), currentMedia.getmType(), 0);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_search:
                word = editTextKeyword.getText().toString().trim();
                // An empty or whitespace-only keyword shows a toast prompting for search text and
                // sends no request.
                if (word.equals(""))
                {
                    MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
                } else
                {
                    pd.show();
                    // Puts the adapter into its pull-down state before requesting page 0;
                    // onResponse checks that state with isRefresh() to decide what an empty page
                    // means.
                    mediaAdapter.onPullDownToRefresh();
                    MediaManager.getInstance().requestSearch(this, this, 0, type, word);
                }
                break;
            case R.id.iv_add:
                // The Media comes from the view tag; follow status 1 or 3 leads to an unfollow,
                // and any other value leads to a follow.
                Media media = (Media) view.getTag();
                // Logged-in users toggle through the server; otherwise the toggle is stored
                // locally and takes effect at once.
                if (MainApplication.getInstance().isLogined())
                {
                    if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3)
                    {
                        addAttention(false, media);
                    } else
                    {
                        addAttention(true, media);
                    }
                } else
                {
                    if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3)
                    {
                        addAttentionOffLine(false, media);
                    } else
                    {
                        addAttentionOffLine(true, media);
                    }
                }
                break;
        }

    }

    @Override
    public void onResponse(MediaData mediaData)
    {
        // The dialog and the pull indicator are stopped before branching, so they stop on every
        // outcome, the early returns included.
        pd.dismiss();
        pullListView.onRefreshComplete();
        if (mediaData.getStatusCode() == 0)
        {
            // A page size of 0 on the first page clears the list; on a later page it shows a
            // "nothing more" toast. Both early returns skip resetPullDirection below.
            if (mediaData.getPageSize() == 0)
            {
                if (mediaAdapter.isRefresh())
                {
                    mediaAdapter.clear();
                    mediaAdapter.notifyDataSetChanged();
                    return;
                } else
                {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                    return;
                }
            } else
            {
                // The page counter advances only when a page brings items, and onPullUpToRefresh
                // passes it to requestSearch for the next page.
                mediaAdapter.pageAdd1();
                mediaAdapter.handleNewData(mediaData.getMediaList());
            }

        } else
        {
            // A non-zero status code shows the server's message, then falls through to
            // resetPullDirection.
            MainApplication.getInstance().myToast(mediaData.getMessage(), false, false);
        }
        mediaAdapter.resetPullDirection();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        pd.dismiss();
        pullListView.onRefreshComplete();
        // After stopping this screen's own indicators, error reporting is left to BasisActivity.
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
    {
        // Only the adapter state changes here; no request is sent.
        mediaAdapter.onPullDownToRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
    {
        word = editTextKeyword.getText().toString().trim();
        // An empty field stops the pull indicator directly, because no response will arrive to
        // call onRefreshComplete.
        if (word != null && !"".equals(word))
        {
            pd.show();
            mediaAdapter.onPullUpToRefresh();
            // Requests the page number the adapter holds, which pageAdd1 in onResponse has
            // advanced after each non-empty page.
            MediaManager.getInstance().requestSearch(this, this, mediaAdapter.getPage(), type, word);
        } else
        {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            pullListView.onRefreshComplete();
        }
    }

    /**
     * b true follows and b false unfollows; the two branches send the same form fields and differ
     * only in endpoint and in the status stored on success (1 or 0).
     */
    private void addAttention(boolean b, final Media media)
    {
        pd.show();
        if (b)
        {
            GsonRequest<BaseData> userFollow = new GsonRequest<>(Request.Method.POST,
                    "https://api.newsapp.example/wemedia/follow", BaseData.class,
                    new Response.Listener<BaseData>()
                    {
                        @Override
                        public void onResponse(BaseData response)
                        {
                            pd.dismiss();
                            // Status 0 marks the Media as followed, redraws the list and sets
                            // result 1 for the caller; 11002 also logs the user out before showing
                            // the server message; any other code only shows the message.
                            if (response.getStatusCode() == 0)
                            {
                                media.setFollowStatus(1);
                                mediaAdapter.notifyDataSetChanged();
                                setResult(1);
                            } else if (response.getStatusCode() == 11002)
                            {
                                MainApplication.getInstance().logout();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            } else
                            {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }

                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.dismiss();
                    // Network failures leave the follow status unchanged and only show a toast.
                    MainApplication.getInstance().myToast("网络不给力呀", false, false);
                }
            })
            {
                // Volley calls getParams when the request body is built, so the user id, token and
                // device id are read at send time rather than when the button was tapped.
                @Override
                protected Map<String, String> getParams()
                {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", MainApplication.getInstance().getUserId_2());
                    map.put("followUserId", media.getUserId());
                    map.put("v", MainApplication.version);
                    map.put("ty", "a");
                    map.put("appid", "1234567890");
                    map.put("dt", MainApplication.deviceId);
                    map.put("tn", MainApplication.getInstance().getToken());
                    return map;
                }
            };
            // The request runs asynchronously; Volley delivers the listener callbacks on the main
            // thread, where touching the adapter is allowed.
            RequestManager.getRequestQueue().add(userFollow);
        } else
        {
            GsonRequest<BaseData> userUnFollow = new GsonRequest<>(Request.Method.POST,
                    "https://api.newsapp.example/wemedia/unfollow", BaseData.class,
                    new Response.Listener<BaseData>()
                    {
                        @Override
                        public void onResponse(BaseData response)
                        {
                            pd.dismiss();
                            if (response.getStatusCode() == 0)
                            {
                                // A successful unfollow stores status 0, the value that sends the
                                // next tap on this row down the follow path.
                                media.setFollowStatus(0);
                                mediaAdapter.notifyDataSetChanged();
                                setResult(1);
                            } else if (response.getStatusCode() == 11002)
                            {
                                MainApplication.getInstance().logout();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            } else
                            {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.dismiss();
                    MainApplication.getInstance().myToast("网络不给力呀", false, false);
                }
            })
            {
                @Override
                protected Map<String, String> getParams()
                {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", MainApplication.getInstance().getUserId_2());
                    map.put("followUserId", media.getUserId());
                    map.put("v", MainApplication.version);
                    map.put("ty", "a");
                    map.put("appid", "1234567890");
                    map.put("dt", MainApplication.deviceId);
                    map.put("tn", MainApplication.getInstance().getToken());
                    return map;
                }
            };
            RequestManager.getRequestQueue().add(userUnFollow);
        }
    }

    /*
    未登录状态下，订阅到本地
     */
    private void addAttentionOffLine(boolean b, final Media media)
    {
        // The list updates at once without a dialog, because nothing waits on the network.
        if (b)
        {
            addMediaIds(media.getUserId());
            media.setFollowStatus(1);
            mediaAdapter.notifyDataSetChanged();
            setResult(1);
        } else
        {
            deleteMediaIds(media.getUserId());
            media.setFollowStatus(0);
            mediaAdapter.notifyDataSetChanged();
            setResult(1);
        }
    }
    /**
     * Appends the id to the stored list unless an exact element already matches. Examples: "" plus
     * "c" gives "c"; "a,b" plus "c" gives "a,b,c"; "a,b" plus "b" stays "a,b" but is still written
     * back.
     */
    public void addMediaIds(String mediaId)
    {
        if (type == 1)
        {
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            if (mediaIds.equals(""))
            {
                mediaIds = mediaId;
            } else if (!Arrays.asList(mediaIds.split(",")).contains(mediaId))
            {
                mediaIds = mediaIds + "," + mediaId;
            }
            Log.w("after-add", mediaIds);
            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
            // commit() writes synchronously on the UI thread before the method returns.
            preferences.edit().putString("mediaIds", mediaIds).commit();
        } else if (type == 2)
        {
            // Same logic as the type 1 branch, reading from getGovIds and writing the "govIds"
            // key.
            String mediaIds = MainApplication.getInstance().getGovIds();
            if (mediaIds.equals(""))
            {
                mediaIds = mediaId;
            } else if (!Arrays.asList(mediaIds.split(",")).contains(mediaId))
            {
                mediaIds = mediaIds + "," + mediaId;
            }
            Log.w("after-add", mediaIds);
            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
            preferences.edit().putString("govIds", mediaIds).commit();
        }

    }

    /**
     * A substring pre-check gates the work; the removal itself matches whole elements. Example:
     * deleting "ab" from "a,ab,c" stores "a,c", while deleting "b" from "a,ab" passes the
     * pre-check, removes nothing and writes "a,ab" back. An id absent entirely writes nothing, and
     * removing the only id stores an empty string.
     */
    public void deleteMediaIds(String mediaId)
    {
        if (type == 1)
        {
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            StringBuilder result = new StringBuilder();

            if (!mediaIds.equals("") && mediaIds.contains(mediaId))
            {
                if (mediaIds.contains(mediaId))
                {
                    // Each element equal to the id is dropped, so duplicates are removed together.
                    String[] mediaIdArray = mediaIds.split(",");
                    List<String> mediaIdsList = new ArrayList<String>();
                    for (int i = 0; i < mediaIdArray.length; i++)
                    {
                        if (!mediaIdArray[i].equals(mediaId))
                        {
                            mediaIdsList.add(mediaIdArray[i]);
                        }
                    }

                    // flag puts a comma before every item except the first, so the result has no
                    // leading or trailing comma.
                    boolean flag = false;
                    for (String item : mediaIdsList)
                    {
                        if (flag)
                        {
                            result.append(",");
                        } else
                        {
                            flag = true;
                        }
                        result.append(item);
                    }
                }
                Log.w("after-delete", result.toString());
                SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                preferences.edit().putString("mediaIds", result.toString()).commit();
            }
        } else if (type == 2)
        {
            // Same as the type 1 branch but over the government id list and the "govIds" key.
            String mediaIds = MainApplication.getInstance().getGovIds();
            StringBuilder result = new StringBuilder();

            if (!mediaIds.equals("") && mediaIds.contains(mediaId))
            {
                if (mediaIds.contains(mediaId))
                {
                    String[] mediaIdArray = mediaIds.split(",");
                    List<String> mediaIdsList = new ArrayList<String>();
                    for (int i = 0; i < mediaIdArray.length; i++)
                    {
                        if (!mediaIdArray[i].equals(mediaId))
                        {
                            mediaIdsList.add(mediaIdArray[i]);
                        }
                    }

                    boolean flag = false;
                    for (String item : mediaIdsList)
                    {
                        if (flag)
                        {
                            result.append(",");
                        } else
                        {
                            flag = true;
                        }
                        result.append(item);
                    }
                }
                Log.w("after-delete", result.toString());
                SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                preferences.edit().putString("govIds", result.toString()).commit();
            }
        }
    }

}
