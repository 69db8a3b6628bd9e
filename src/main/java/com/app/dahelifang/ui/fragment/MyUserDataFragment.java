/*
 * Shows one user's paged lists, with the list chosen by the model code. Each request picks its
 * endpoint, request fields and record type from the model. Pages come from
 * SendHttpRequest.sendPost, or from AppFacRoute.getHistory for history. Records are wrapped as
 * PackageObjectBean and appended to dataList, which adapter shares (and swipeAdapter for topics).
 * Model 0 instead fills dyDataList through dynamicAdapter. The next page number comes from the
 * list size in steps of 10, and each adapter's loading callback calls back here for that page.
 * init must run before loadData because it creates the adapters that every load uses.
 */
package com.app.dahelifang.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.DynamicAdapter;
import com.app.dahelifang.adapter.TopicFollowAdapter;
import com.app.dahelifang.bean.DynamicBean;
import com.app.dahelifang.bean.History;
import com.app.dahelifang.bean.HistoryItem;
import com.app.dahelifang.bean.InviteMeBean;
import com.app.dahelifang.bean.InviteUser;
import com.app.dahelifang.bean.MyCollectBean;
import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.bean.Question;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.bean.UserDataRootBean;
import com.app.dahelifang.bean.request.AnswerRequestBean;
import com.app.dahelifang.bean.request.MyRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentMyDatasBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 本类名为MyUserDataFragment，运行该类是会初始化界面、从服务器获取到数据再在界面上进行展示。
 */
public class MyUserDataFragment extends BaseFragment<FragmentMyDatasBinding> implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * The constructors store one of these codes and loadData switches on it; model 0, which has no
     * constant, selects the user's dynamic feed, and 999 marks that no model was given.
     */
    public static final int MODEL_MY_TOPIC = 1;  //话题
    public static final int MODEL_MY_FOLLOW_QUESTION = 2; //问答
    public static final int MODEL_MY_QUESTION = 3;  //我的问题
    public static final int MODEL_MY_ANSWER = 4;    //我的回答
    public static final int MODEL_MY_COLLECT = 5;   //我的收藏
    public static final int MODEL_MY_INVITE = 6;   //我的邀请我的
    public static final int MODEL_HISTORY = 7;   //我的历史
    public static final int MODEL_MY_ATTENTION = 8;   //我的关注
    public static final int MODEL_ATTENTION_ME = 9;   //关注我的

    /**
     * Holds the records for every model except 0. For topics, swipeAdapter shares this list with
     * adapter, and its size decides which page loadData asks for next.
     */
    private List<PackageObjectBean> dataList = new ArrayList<>();
    /**
     * Holds the dynamic feed, used only when the model is 0 and filled by loadUserDynamicData.
     */
    private List<PackageObjectBean> dyDataList = new ArrayList<>();
    /**
     * Created and attached in init only when the model is 0.
     */
    private DynamicAdapter dynamicAdapter;
    /**
     * Created in init for every model, but attached to the list only when the model is not 0;
     * topics later replace it with swipeAdapter.
     */
    private DynamicAdapter adapter;
    /**
     * Created lazily by loadData the first time the topic list loads.
     */
    private TopicFollowAdapter swipeAdapter;
    /**
     * Id of the user whose data is shown. It is parsed as an integer into the request, and for the
     * invite list it is sent as the action result content id.
     */
    private String userId;
    private String imageUrl;
    private String nickName;
    /**
     * Stays 999 after the no-argument constructor until init reads the saved value back.
     */
    private int model;
    /**
     * False until the first onResume, so the reload of collections is skipped on the resume that
     * follows init's own load.
     */
    private boolean notFirst = false;

    /**
     * Used when the fragment is re-created without arguments. The model 999 tells init to restore
     * state from the bundle, and the logged-in user's identity serves only as a default that saved
     * values override.
     */
    public MyUserDataFragment() {
        this.model = 999;
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            userId = AppConfig.userInfo.userid;
            nickName = AppConfig.userInfo.nickname;
            imageUrl = AppConfig.userInfo.avatar;
        }
    }

    /**
     * Shows the logged-in user's data; if nobody is logged in, the identity fields stay null.
     */
    public MyUserDataFragment(int model) {
        this.model = model;
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            userId = AppConfig.userInfo.userid;
            nickName = AppConfig.userInfo.nickname;
            imageUrl = AppConfig.userInfo.avatar;
        }
    }

    /**
     * Shows the data of the given user, regardless of who is logged in.
     */
    public MyUserDataFragment(int model, String userId, String nickName, String imageUrl) {
        this.model = model;
        this.userId = userId;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_datas;

    }

    /**
     * The model and the shown user's id, nickname and avatar are saved, and the no-argument
     * constructor relies on them after re-creation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 一定要保存你想保存的数据到Bundle对象里
        outState.putInt("model", model);
        // These keys must match the ones init reads when the model is 999.
        outState.putString("userId", userId);
        outState.putString("nickName", nickName);
        outState.putString("imageUrl", imageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume after the first, the collection list is reloaded from page 1 with isRef
        // true; the old entries are cleared only when that response arrives.
        if (this.model == MODEL_MY_COLLECT && notFirst) {
            loadData(true);
        }

        if (!notFirst) {
            notFirst = true;
        }
    }

    @Override
    protected void init() {

        // Only the no-argument constructor leaves 999 here. A missing model key falls back to 0,
        // the dynamic feed, and missing strings keep the values the constructor set.
        if (this.model == 999) {
            this.model = savedInstanceState.getInt("model", 0);
            userId = savedInstanceState.getString("userId", userId);
            nickName = savedInstanceState.getString("nickName", nickName);
            imageUrl = savedInstanceState.getString("imageUrl", imageUrl);
        }

        mBinding.myDataList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Every model except 0 needs this adapter, since loadData and updateUi call it directly
        // even when another adapter is on screen.
        adapter = new DynamicAdapter(getActivity(), dataList, userId, imageUrl, nickName);

        // When the list scrolls to its loading position, the callback asks for the next page of
        // dataList.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object data) {
                loadData();
            }
        });
        // Model 0 shows the dynamic feed, which uses its own list, adapter and paging in
        // loadUserDynamicData.
        if (this.model == 0) {

            dynamicAdapter = new DynamicAdapter(getActivity(), dyDataList, userId, imageUrl, nickName);

            dynamicAdapter.enableLoading(10, new CodeSnippet() {
                @Override
                public void code(Object data) {
                    loadUserDynamicData(false);
                }
            });

            mBinding.myDataList.setAdapter(dynamicAdapter);
        } else {
            mBinding.myDataList.setAdapter(adapter);
        }
        // First load. For model 0, loadData only forwards to loadUserDynamicData(true).
        loadData();

    }


    private void loadData() {
        // Loads the next page without clearing what is already shown.
        loadData(false);
    }

    /**
     * Works out the page, fills a MyRequestBean for the model and posts it. The response callback
     * appends the parsed records and closes the loading state. With isRef the page is 1; otherwise
     * it comes from dataList's size.
     */
    private void loadData(Boolean isRef) {

        int page = 1;
        if (!isRef) {
            if (dataList.size() != 0) {
                // Pages are counted as 10 records each. With 20 records the next page is 20 / 10 +
                // 1 = 3. With 25 records the last page came back short, so no more pages are
                // requested and loading is dismissed with true.
                if (dataList.size() % 10 == 0) {
                    page = (dataList.size() / 10) + 1;
                } else {
                    (model == MODEL_MY_TOPIC ? swipeAdapter : adapter).dismissLoading(true);
                    return;
                }
            }
        }

        MyRequestBean payload = new MyRequestBean();
        // Nothing is requested when there is neither a logged-in user id nor a userId for this
        // fragment.
        if ((AppConfig.userInfo == null || AppConfig.userInfo.getUserid() == null || TextUtils.isEmpty(AppConfig.userInfo.getUserid()))
                && userId == null
        ) {
            return;
        }
        // A userId that is not a number only prints the exception and leaves the id fields unset;
        // the request is still built and sent.
        try {
            // The invite list filters by content id, not by the acting user.
            if (this.model != MODEL_MY_INVITE) {
                payload.setActionUserId(Integer.valueOf(userId));
            } else {
                payload.setActionResultContentId(Integer.valueOf(userId));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The page size comes from AppConfig, while the page number computed above assumes 10
        // records per page.
        payload.setPageSize(AppConfig.PAGE_SIZE);
        payload.setPageNumber(page);
        String url = null;
        // Each case chooses the URL and any extra fields. Cases 0 and MODEL_HISTORY leave url null
        // and load through their own methods, so the POST below is skipped for them.
        switch (this.model) {
            case 0://动态
                // The dynamic feed always starts again from page 1 here, ignoring the page
                // computed above.
                loadUserDynamicData(true);
                break;
            case MODEL_MY_TOPIC://话题
                url = AppConfig.POST_USER_FOLLOW_TOPIC;
                // Topics use a swipe adapter, which replaces the list adapter at the view's first
                // load and asks for the next pages itself.
                if (mBinding.myDataList.getAdapter() != swipeAdapter) {
                    // Topics are shown with a swipe adapter that replaces the list adapter on
                    // first load and registers its own next-page callback.
                    swipeAdapter = new TopicFollowAdapter(getContext(), dataList);
                    swipeAdapter.enableLoading(10, new CodeSnippet() {
                        @Override
                        public void code(Object data) {
                            loadData();
                        }
                    });
                    mBinding.myDataList.setAdapter(swipeAdapter);
                }
                break;
            case MODEL_MY_FOLLOW_QUESTION://关注问答
                url = AppConfig.POST_USER_FOLLOW_QUESTION;
                break;
            case MODEL_MY_ANSWER://我的回答
                // Answers and questions also send the logged-in user's id, or an empty string when
                // there is no user info.
                payload.setUserId(AppConfig.userInfo != null ? AppConfig.userInfo.userid : "");
                url = AppConfig.POST_USER_MY_ANSWER;
                break;
            case MODEL_MY_QUESTION://我的问题
                payload.setUserId(AppConfig.userInfo != null ? AppConfig.userInfo.userid : "");
                url = AppConfig.POST_USER_MY_QUESTION;
                break;
            case MODEL_MY_INVITE:
                url = AppConfig.POST_USER_INVITE_ME;
                break;
            case MODEL_MY_COLLECT:
                url = AppConfig.POST_USER_MY_COLLECT;
                break;
            case MODEL_HISTORY:
                // History has its own loader, which uses the page number and size already set on
                // payload.
                adapter.setModel(MODEL_HISTORY);
                loadUserHistory(payload);
                break;
            case MODEL_MY_ATTENTION:
                adapter.setModel(MODEL_MY_ATTENTION);
                // Both follow lists post to the same URL. This one sets attentionuid with user
                // type 1, while MODEL_ATTENTION_ME clears actionUserId and sets attentioneduid
                // instead.
                payload.setUserType(1);
                payload.setPage(page);
                payload.setAttentionuid(userId);
                url = AppConfig.POST_ATTENTION_LIST;
                break;
            case MODEL_ATTENTION_ME:
                payload.setActionUserId(null);
                payload.setAttentioneduid(userId);
                payload.setPage(page);
                url = AppConfig.POST_ATTENTION_LIST;
                break;


        }

        RequestBody requestBody = Util.createRequestBody(payload);

        if (url != null) {
            // Captured so the response callback sees whether this load was a refresh.
            boolean finalIsRef = isRef;
            SendHttpRequest.sendPost(url, new CodeSnippet() {
                @Override
                public void code(Object data) {
                    // A null response or a state other than REQUEST_SUCCESS falls through to
                    // dismissLoading(false) at the end.
                    if (data != null) {
                        ResponseBean responseBean = (ResponseBean) data;
                        if (responseBean.getState() != null && responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                            // Records come back as generic objects. They are turned back into JSON
                            // so updateUi can parse them into the concrete type of each model.
                            UserDataRootBean rootBean = Util.getGson().fromJson(responseBean.getData(), UserDataRootBean.class);
                            List<Object> resultBeans = rootBean.getPageRecords();

                            // On a collection refresh, the old entries are removed only once a
                            // successful response is in hand.
                            if (model == MODEL_MY_COLLECT && finalIsRef) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            if (resultBeans.size() > 0) {
                                mBinding.myDatasNoData.setVisibility(View.GONE);
                                Object dataObject = Util.getGson().toJson(resultBeans);

                                // Each case sets the adapter's display mode, parses the records
                                // into the model's type and, where needed, installs the item click
                                // handler.
                                switch (model) {
                                    case MODEL_MY_TOPIC://我的话题
                                        // For topics, updateUi marks every topic as followed and
                                        // notifies swipeAdapter instead of adapter.
                                        updateUi((String) dataObject, new TypeToken<List<Topic>>() {
                                        }.getType());
                                        break;
                                    case MODEL_MY_FOLLOW_QUESTION://关注问答
                                        adapter.setModel(MODEL_MY_FOLLOW_QUESTION);
                                        updateUi((String) dataObject, new TypeToken<List<Question>>() {
                                        }.getType());
                                        // The clicked view's tag is passed as a String to
                                        // QuestionDetailActivity.
                                        adapter.setOnItemClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Object obj = view.getTag();
                                                QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) obj);
                                            }
                                        });
                                        break;
                                    case MODEL_MY_QUESTION://我的问题
                                        adapter.setModel(MODEL_MY_QUESTION);
                                        updateUi((String) dataObject, new TypeToken<List<Question>>() {
                                        }.getType());
                                        adapter.setOnItemClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Object obj = view.getTag();
                                                QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) obj);
                                            }
                                        });
                                        break;
                                    case MODEL_MY_ANSWER://我的回答
                                        adapter.setModel(MODEL_MY_ANSWER);
                                        updateUi((String) dataObject, new TypeToken<List<Question>>() {
                                        }.getType());
                                        // Here the tag is a JSON object with answerId,
                                        // questionTitle and answerSum strings. If parsing it
                                        // fails, the error is logged and no screen opens.
                                        adapter.setOnItemClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    Object obj = view.getTag();
                                                    Map<String, String> map = Util.getGson().fromJson((String) obj, new TypeToken<Map<String, String>>() {
                                                    }.getType());
                                                    AnswerDetailActivity.StartObj.startActivity(getActivity(), map.get("answerId"), map.get("questionTitle"), map.get("answerSum"));
                                                } catch (Exception e) {
                                                    Util.printException(e);
                                                }
                                            }
                                        });
                                        break;
                                    case MODEL_MY_INVITE://我的邀请
                                        adapter.setModel(MODEL_MY_INVITE);
                                        updateUi((String) dataObject, new TypeToken<List<InviteMeBean>>() {
                                        }.getType());
                                        adapter.setOnItemClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Object obj = view.getTag();
                                                QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) obj);
                                            }
                                        });
                                        break;
                                    case MODEL_MY_COLLECT://我的收藏
                                        if (finalIsRef) {
                                            dataList.clear();
                                            adapter.notifyDataSetChanged();
                                        }
                                        adapter.setModel(MODEL_MY_COLLECT);

                                        updateUi((String) dataObject, new TypeToken<List<MyCollectBean>>() {
                                        }.getType());
                                        // Collection items open answer details from the same JSON
                                        // tag format as the answer list.
                                        adapter.setOnItemClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    Object obj = view.getTag();
                                                    Map<String, String> map = Util.getGson().fromJson((String) obj, new TypeToken<Map<String, String>>() {
                                                    }.getType());
                                                    AnswerDetailActivity.StartObj.startActivity(getActivity(), map.get("answerId"), map.get("questionTitle"), map.get("answerSum"));
                                                } catch (Exception e) {
                                                    Util.printException(e);
                                                }
                                            }
                                        });
                                        break;
                                    case MODEL_MY_ATTENTION://我的关注
                                        adapter.setModel(MODEL_MY_ATTENTION);

                                        // Both follow lists use InviteUser records; setModel
                                        // decides how the adapter presents them.
                                        updateUi((String) dataObject, new TypeToken<List<InviteUser>>() {
                                        }.getType());
                                        break;
                                    case MODEL_ATTENTION_ME://关注我的
                                        adapter.setModel(MODEL_ATTENTION_ME);

                                        updateUi((String) dataObject, new TypeToken<List<InviteUser>>() {
                                        }.getType());
                                        break;


                                }
                                (model == MODEL_MY_TOPIC ? swipeAdapter : adapter).dismissLoading(false);
                            } else {
                                // An empty page shows the no-data view only when it is page 1.
                                // Loading is dismissed with true when earlier pages exist and with
                                // false when the list is empty.
                                if (payload.getPageNumber() == 1) {
                                    mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                                }
                                (model == MODEL_MY_TOPIC ? swipeAdapter : adapter).dismissLoading(dataList.size() > 0);
                            }
                            // Skips the failure path below, which handles only null or
                            // unsuccessful responses.
                            return;
                        }
                    }
                    (model == MODEL_MY_TOPIC ? swipeAdapter : adapter).dismissLoading(false);
                }
            }, requestBody);
        }
    }

    /**
     * Fetches one page of history through AppFacRoute and parses the String reply as History.
     * Items are appended to dataList and the adapter is notified whether the page is empty or not.
     * This path never clears the list, so a refresh does not reset history.
     */
    private void loadUserHistory(MyRequestBean payload) {
        AppFacRoute.getHistory(userId, payload.getPageNumber(), payload.getPageSize(), new CodeSnippet() {
            @Override
            public void code(Object data) {
                // Logs the raw reply before parsing.
                LogUtil.d("data", Util.getGson().toJson(data));

                if (data != null) {
                    History history = Util.getGson().fromJson((String) data, History.class);
                    // An unsuccessful state falls through to dismissLoading(false) without
                    // changing the no-data view; a null reply shows it.
                    if (history.getState()) {
                        List<HistoryItem> items = history.getData().getMeta();
                        if (items.size() != 0) {
                            List<PackageObjectBean> objs = PackageObjectBean.copyToPackageObjectList(items);
                            dataList.addAll(objs);
                            mBinding.myDatasNoData.setVisibility(View.GONE);
                            adapter.dismissLoading(false);
                        } else {
                            adapter.dismissLoading(dataList.size() > 0);
                            if (payload.getPageNumber() == 1) {
                                mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                }
                adapter.dismissLoading(false);
            }
        });
    }

    /**
     * Parses the JSON into a list of the given type and wraps it as PackageObjectBean. The result
     * is appended to dataList, and only the adapter on screen for the model is notified. An empty
     * list changes nothing.
     */
    private <T> void updateUi(String dataObject, Type type) {
        List<T> rootBean = Util.getGson().fromJson(dataObject, type);
        if (rootBean.size() > 0) {
            List<PackageObjectBean> bean = PackageObjectBean.copyToPackageObjectList(rootBean);
            // Model 1 is MODEL_MY_TOPIC. Each topic's follow flag is set to 1 before display, and
            // swipeAdapter is refreshed instead of adapter.
            if (model != 1) {
                dataList.addAll(bean);
                adapter.notifyDataSetChanged();
            } else {
                for (PackageObjectBean obj : bean) {
                    obj.getTopic().setFollow(1);
                }
                dataList.addAll(bean);
                swipeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Loads one page of the dynamic feed into dyDataList. A refresh clears the list at once, not
     * when the response arrives, so the page arithmetic below restarts at 1.
     */
    private void loadUserDynamicData(boolean isRef) {
        if (isRef) {
            this.dyDataList.clear();
            this.dynamicAdapter.notifyDataSetChanged();
        }
        int page = 1;

        // Same paging rule as loadData. For example, 30 entries give page 4, while 35 mean the
        // last page was short, so loading ends with true.
        if (this.dyDataList.size() != 0) {
            if (this.dyDataList.size() % 10 == 0) {
                page = (this.dyDataList.size() / 10) + 1;
            } else {
                dynamicAdapter.dismissLoading(true);
                return;
            }
        }


        AnswerRequestBean answerRequestBean = new AnswerRequestBean();
        // userId is parsed without a catch here, so the feed needs a numeric id.
        answerRequestBean.setActionUserId(Integer.valueOf(this.userId));
        answerRequestBean.setPageSize(AppConfig.PAGE_SIZE);
        // Also sends the viewer's id, or "0" when nobody is logged in.
        answerRequestBean.setUserId(AppConfig.userInfo != null && AppConfig.userInfo.isLogin() ? AppConfig.userInfo.userid : "0");
        answerRequestBean.setPageNumber(page);

        RequestBody requestBody = Util.createRequestBody(answerRequestBean);
        SendHttpRequest.sendPost(AppConfig.POST_USER_DYNAMIC, data -> {
            if (data != null) {
                ResponseBean responseBean = (ResponseBean) data;
                if (responseBean.getState() != null && responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                    DynamicBean dynamic = Util.getGson().fromJson(responseBean.getData(), DynamicBean.class);
                    // A non-empty page is appended. An empty one shows the no-data view only on
                    // page 1 and dismisses loading with true.
                    if (dynamic.getPageRecords().size() > 0) {

                        List<PackageObjectBean> objects = PackageObjectBean.copyToPackageObjectList(dynamic.getPageRecords());
                        this.dyDataList.addAll(objects);
                        this.dynamicAdapter.notifyDataSetChanged();
                        this.dynamicAdapter.dismissLoading(false);

                        mBinding.myDatasNoData.setVisibility(View.GONE);
                    } else {
                        if (answerRequestBean.getPageNumber() == 1) {
                            mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                        }

                        this.dynamicAdapter.dismissLoading(true);
                    }
                    return;
                }

            }

            // Reached only when the reply is null or its state is not REQUEST_SUCCESS.
            this.dynamicAdapter.dismissLoading(false);
        }, requestBody);
    }
}
