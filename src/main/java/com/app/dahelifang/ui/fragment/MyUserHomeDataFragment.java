/*
 * Shows one of several paged lists of a user's data, picked by an integer model: followed topics,
 * followed, asked or answered questions, collections, invitations, history, follow lists, articles
 * and videos. Model 0 is different: it shows a list from the POST_USER_DYNAMIC endpoint. init
 * builds the adapters around the shared lists dataList and dyDataList and starts the first load.
 * loadData, loadUserHistory and loadUserDynamicData each work out the next page number from how
 * many rows are already held, send the request and append the converted PackageObjectBean rows.
 * Paging is driven either by the adapter's own load callback or, when automatic loading is turned
 * off, by the host calling loadMore.
 */
package com.app.dahelifang.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.DynamicAdapter;
import com.app.dahelifang.adapter.SwipeListAdapter;
import com.app.dahelifang.bean.DynamicBean;
import com.app.dahelifang.bean.FansBeanItem;
import com.app.dahelifang.bean.History;
import com.app.dahelifang.bean.HistoryItem;
import com.app.dahelifang.bean.InviteMeBean;
import com.app.dahelifang.bean.InviteUser;
import com.app.dahelifang.bean.MyCollectBean;
import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.bean.Question;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.bean.UseArticle;
import com.app.dahelifang.bean.UserDataRootBean;
import com.app.dahelifang.bean.request.AnswerRequestBean;
import com.app.dahelifang.bean.request.MyRequestBean;
import com.app.dahelifang.bean.request.TopicRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentMyDatasScrollBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * The two listener interfaces are only used by the topic swipe list; the RecyclerView lists take
 * taps through the click listeners that the load callbacks hand to the adapter.
 */
public class MyUserHomeDataFragment extends BaseFragment<FragmentMyDatasScrollBinding>
    implements AdapterView.OnItemClickListener,
        SwipeMenuListView.OnMenuItemClickListener {

  /**
   * The load and parse switches branch on these values. Model 0 has no constant and selects the
   * dynamic list, and 999 is kept as the marker for the no-argument constructor.
   */
  public static final int MODEL_MY_TOPIC = 1;
  public static final int MODEL_MY_FOLLOW_QUESTION = 2;
  public static final int MODEL_MY_QUESTION = 3;
  public static final int MODEL_MY_ANSWER = 4;
  public static final int MODEL_MY_COLLECT = 5;
  public static final int MODEL_MY_INVITE = 6;
  public static final int MODEL_HISTORY = 7;
  public static final int MODEL_MY_ATTENTION = 8;
  public static final int MODEL_ATTENTION_ME = 9;
  public static final int MODEL_ARTICLE = 10;
  public static final int MODEL_ARTICLE_VIDEO = 11;

  private DynamicAdapter adapter;

  /**
   * Handed to adapter's constructor and appended to by each successful page, so its size also
   * decides the next page number that loadData asks for.
   */
  private List<PackageObjectBean> dataList = new ArrayList<>();
  /**
   * When true, the adapters do not page on their own; loads only happen through loadMore, and
   * their progress is reported through changeLoad.
   */
  private boolean nonLoadData = false;
  boolean isLoadGif = false;
  private SwipeListAdapter swipeAdapter;

  private int model;
  /**
   * Id of the user whose data is shown. Most request fields parse it with Integer.valueOf, so it
   * has to be a decimal number for those models.
   */
  private String userId;
  private String nickName;
  private String imageUrl;
  /**
   * Only loadUserDynamicData calls this, to say whether that list came back empty, short, or
   * failed.
   */
  private OnNoData onNoData;

  /**
   * Used when the system recreates the fragment. The 999 marker makes init read the model and user
   * from saved state, falling back to the logged-in user's values copied here.
   */
  public MyUserHomeDataFragment() {
    model = 999;
    if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
      userId = AppConfig.userInfo.userid;
      nickName = AppConfig.userInfo.nickname;
      imageUrl = AppConfig.userInfo.avatar;
    }
  }

  public MyUserHomeDataFragment(int model) {
    this.model = model;
    if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
      userId = AppConfig.userInfo.userid;
      nickName = AppConfig.userInfo.nickname;
      imageUrl = AppConfig.userInfo.avatar;
    }
  }

  /**
   * Shows a given user's data; nothing is taken from the login state here.
   */
  public MyUserHomeDataFragment(int model, String userId, String nickname, String avatar) {
    this.model = model;
    this.userId = userId;
    this.nickName = nickname;
    this.imageUrl = avatar;
  }

  public void setOnNoData(OnNoData onNoData) {
    this.onNoData = onNoData;
  }

  /**
   * Lets the host ask for the next page when automatic loading is off. The call is skipped while
   * the adapter on screen is already loading, so repeated scroll events don't send duplicate
   * requests; state 1 is set before the request starts.
   */
  public void loadMore() {
    if (!(dynamicAdapter != null ? dynamicAdapter : adapter).isLoading()) {
      changeLoad(1);
      if (model == 0) {
        loadUserDynamicData(false);
      } else {
        loadData();
      }
    }
  }

  /**
   * Forwards a load-more state to the adapter on screen. In this class, 1 is set before a request,
   * 2 after a page arrives or a request fails, and 3 when no further page exists.
   */
  private void changeLoad(int type) {
    if (dynamicAdapter != null) {
      dynamicAdapter.loadMoreState(type);
    } else {
      adapter.loadMoreState(type);
    }
  }

  /**
   * Must be called before init runs, because init reads nonLoadData only once, when it sets up the
   * adapters; passing true leaves paging to loadMore.
   */
  public void steAutoLoadData(boolean auto) {
    this.nonLoadData = auto;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_datas_scroll;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saved so that init can restore the model and the shown user after the system recreates the
    // fragment through the no-argument constructor.
    outState.putInt("model", model);
    outState.putString("userId", userId);
    outState.putString("nickName", nickName);
    outState.putString("imageUrl", imageUrl);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void init() {
    // 999 marks a fragment recreated by the system; restore its model from the saved state
    if (model == 999) {
      // If the saved state holds no model, this falls back to 0, which selects the dynamic list.
      model = savedInstanceState.getInt("model", 0);
      userId = savedInstanceState.getString("userId", userId);
      nickName = savedInstanceState.getString("nickName", nickName);
      imageUrl = savedInstanceState.getString("imageUrl", imageUrl);
    }
    mBinding.myDataList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    // adapter is built even for model 0, because loadData always reads it and loadMore and
    // changeLoad fall back to it when dynamicAdapter is null.
    adapter = new DynamicAdapter(getActivity(), dataList, userId, imageUrl, nickName);
    adapter.addFooter(R.layout.item_perch);
    if (nonLoadData == false) {
      // Gives the adapter a callback into loadData for fetching the next page.
      adapter.enableLoading(10, new CodeSnippet() {
        @Override
        public void code(Object data) {
          loadData();
        }
      });
    } else {
      adapter.enableJustShowLoadMore();
    }

    // Model 0 shows dyDataList through its own adapter, and that adapter pages through
    // loadUserDynamicData rather than loadData.
    if (model == 0) {
      dynamicAdapter = new DynamicAdapter(getActivity(), dyDataList, userId, imageUrl, nickName);
      dynamicAdapter.addFooter(R.layout.item_perch);
      if (nonLoadData == false) {
        dynamicAdapter.enableLoading(10, new CodeSnippet() {
          @Override
          public void code(Object data) {
            loadUserDynamicData(false);
          }
        });
      } else {
        dynamicAdapter.enableJustShowLoadMore();
      }
      mBinding.myDataList.setAdapter(dynamicAdapter);
    } else {
      mBinding.myDataList.setAdapter(adapter);
    }

    // For model 0, no case in loadData's switch sets a url, so this call sends no request for that
    // model.
    loadData();
  }

  private void loadData() {

    // Page number assumes 10 rows per page: 0 rows gives page 1, and 20 rows gives 1 + 20/10 =
    // page 3. With 15 rows the last page came back short, so loading is ended and no request is
    // sent.
    int pageNum = 1;
    if (dataList.size() != 0) {
      if (dataList.size() % 10 != 0) {
        if (nonLoadData) {
          changeLoad(3);
        }
        adapter.dismissLoading(true);
        return;
      } else {
        pageNum = pageNum + dataList.size() / 10;
      }
    }
    String url = null;
    MyRequestBean answerBean = new MyRequestBean();
    // A request goes out only when a logged-in user id exists or a user id was supplied; otherwise
    // the method returns without touching the loading state.
    if ((AppConfig.userInfo != null && AppConfig.userInfo.getUserid() != null && !TextUtils.isEmpty(AppConfig.userInfo.getUserid())) || this.userId != null) {
      // Invitations filter by result content id, the article models filter by author id further
      // down, and all other models filter by acting user id.
      if (model != MODEL_MY_INVITE) {
        if (model != MODEL_ARTICLE && model != MODEL_ARTICLE_VIDEO) {
          answerBean.setActionUserId(Integer.valueOf(userId));
        }
      } else {
        if (model != MODEL_ARTICLE && model != MODEL_ARTICLE_VIDEO) {
          answerBean.setActionResultContentId(Integer.valueOf(userId));
        }
      }
      answerBean.setPageSize(AppConfig.PAGE_SIZE);
      answerBean.setPageNumber(pageNum);
      // Only the article models set this; they send a GET with query parameters instead of a JSON
      // POST.
      boolean paramGet = false;
      switch (model) {
        case MODEL_MY_TOPIC:
          url = AppConfig.POST_USER_FOLLOW_TOPIC;
          // For this model every call builds and wires a new swipe adapter, and the swipe list
          // takes the RecyclerView's place on screen from the first load on.
          swipeAdapter = new SwipeListAdapter(getContext());
          swipeAdapter.setMetas(dataList);
          mBinding.myDataList.setVisibility(View.GONE);
          mBinding.myDataListTopic.setVisibility(View.VISIBLE);
          mBinding.myDataListTopic.setAdapter(swipeAdapter);
          mBinding.myDataListTopic.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
          mBinding.myDataListTopic.setOnItemClickListener(this);
          mBinding.myDataListTopic.setOnMenuItemClickListener(this);
          mBinding.myDataListTopic.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
              SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
              deleteItem.setBackground(new ColorDrawable(0xFFFF6400));
              deleteItem.setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dimen86));
              deleteItem.setTitle("取消关注");
              deleteItem.setTitleSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dimen5));
              deleteItem.setTitleColor(Color.WHITE);
              menu.addMenuItem(deleteItem);
            }
          });
          break;
        case MODEL_MY_FOLLOW_QUESTION:
          url = AppConfig.POST_USER_FOLLOW_QUESTION;
          break;
        case MODEL_MY_QUESTION:
          answerBean.setUserId(AppConfig.userInfo != null ? AppConfig.userInfo.userid : "");
          url = AppConfig.POST_USER_MY_QUESTION;
          break;
        case MODEL_MY_ANSWER:
          answerBean.setUserId(AppConfig.userInfo != null ? AppConfig.userInfo.userid : "");
          url = AppConfig.POST_USER_MY_ANSWER;
          break;
        case MODEL_MY_COLLECT:
          url = AppConfig.POST_USER_MY_COLLECT;
          break;
        case MODEL_MY_INVITE:
          url = AppConfig.POST_USER_INVITE_ME;
          break;
        // History leaves url null and loads through AppFacRoute instead, so the generic request
        // below is skipped for it.
        case MODEL_HISTORY:
          adapter.setModel(MODEL_HISTORY);
          loadUserHistory(answerBean);
          break;
        case MODEL_MY_ATTENTION:
          adapter.setModel(MODEL_MY_ATTENTION);
          answerBean.setAttentionuid(userId);
          url = AppConfig.POST_ATTENTION_LIST;
          break;
        case MODEL_ATTENTION_ME:
          answerBean.setActionContentType(6);
          answerBean.setActionType(2);
          answerBean.setActionContentUserId(Integer.valueOf(userId));
          url = AppConfig.POST_ATTENTION_MY;
          break;
        case MODEL_ARTICLE:
          adapter.setModel(MODEL_ARTICLE);
          answerBean.setAuthorId(userId);
          answerBean.setType("1");
          url = AppConfig.GET_AUTHEN_USER_DATA;
          paramGet = true;
          break;
        case MODEL_ARTICLE_VIDEO:
          adapter.setModel(MODEL_ARTICLE_VIDEO);
          answerBean.setAuthorId(userId);
          answerBean.setType("5");
          url = AppConfig.GET_AUTHEN_USER_DATA;
          paramGet = true;
          break;
      }

      // Built for every model, but only the POST branch sends it.
      RequestBody body = Util.createRequestBody(answerBean);

      if (url != null) {
        CodeSnippet snippet = new CodeSnippet() {
          @Override
          public void code(Object data) {
            if (data != null) {
              ResponseBean bean = (ResponseBean) data;
              if (bean.getState() != null && bean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                UserDataRootBean dataRootBean = Util.getGson().fromJson(bean.getData(), UserDataRootBean.class);
                // pageRecords arrive as untyped objects, so they are written back to JSON and
                // parsed again with the TypeToken that fits the current model.
                List<Object> tmpData = dataRootBean.getPageRecords();
                if (tmpData.size() > 0) {
                  mBinding.myDatasNoData.setVisibility(View.GONE);
                  String pageData = Util.getGson().toJson(tmpData);
                  switch (model) {
                    case MyUserHomeDataFragment.MODEL_MY_TOPIC:
                      updateUi(pageData, new TypeToken<List<Topic>>() {
                      }.getType());
                      break;

                    case MyUserHomeDataFragment.MODEL_MY_FOLLOW_QUESTION:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_MY_FOLLOW_QUESTION);
                      updateUi(pageData, new TypeToken<List<Question>>() {
                      }.getType());
                      // Click handlers are set again on each page. The row's tag holds the
                      // question id string that the detail screen needs.
                      adapter.setOnItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) v.getTag());
                        }
                      });
                      break;
                    case MyUserHomeDataFragment.MODEL_MY_QUESTION:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_MY_QUESTION);
                      updateUi(pageData, new TypeToken<List<Question>>() {
                      }.getType());
                      adapter.setOnItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) v.getTag());
                        }
                      });
                      break;
                    case MyUserHomeDataFragment.MODEL_MY_ANSWER:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_MY_ANSWER);
                      updateUi(pageData, new TypeToken<List<Question>>() {
                      }.getType());
                      adapter.setOnItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          try {
                            // The tag holds a JSON object with answerId, questionTitle and
                            // answerSum. A tag that isn't valid JSON is caught and logged, so the
                            // tap does nothing instead of crashing.
                            Map<String, String> data = Util.getGson().fromJson((String) v.getTag(),
                                new TypeToken<Map<String, String>>() {
                                }.getType());
                            AnswerDetailActivity.StartObj.startActivity(getActivity(), data.get("answerId"), data.get("questionTitle"), data.get("answerSum"));
                          } catch (Exception e) {
                            Util.printException(e);
                          }
                        }
                      });
                      break;
                    case MyUserHomeDataFragment.MODEL_MY_COLLECT:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_MY_COLLECT);
                      updateUi(pageData, new TypeToken<List<MyCollectBean>>() {
                      }.getType());
                      adapter.setOnItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          try {
                            Map<String, String> data = Util.getGson().fromJson((String) v.getTag(),
                                new TypeToken<Map<String, String>>() {
                                }.getType());
                            AnswerDetailActivity.StartObj.startActivity(getActivity(), data.get("answerId"), data.get("questionTitle"), data.get("answerSum"));
                          } catch (Exception e) {
                            Util.printException(e);
                          }
                        }
                      });
                      break;
                    case MyUserHomeDataFragment.MODEL_MY_INVITE:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_MY_INVITE);
                      updateUi(pageData, new TypeToken<List<InviteMeBean>>() {
                      }.getType());
                      adapter.setOnItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          QuestionDetailActivity.StartObj.startActivity(getActivity(), (String) v.getTag());
                        }
                      });
                      break;
                    case MODEL_MY_ATTENTION:
                      adapter.setModel(MODEL_MY_ATTENTION);
                      updateUi(pageData, new TypeToken<List<InviteUser>>() {
                      }.getType());
                      break;
                    case MyUserHomeDataFragment.MODEL_ATTENTION_ME:
                      adapter.setModel(MyUserHomeDataFragment.MODEL_ATTENTION_ME);
                      updateUi(pageData, new TypeToken<List<FansBeanItem>>() {
                      }.getType());
                      break;
                    case MODEL_ARTICLE:
                      adapter.setModel(MODEL_ARTICLE);
                      updateUi(pageData, new TypeToken<List<UseArticle>>() {
                      }.getType());
                      break;
                    case MODEL_ARTICLE_VIDEO:
                      adapter.setModel(MODEL_ARTICLE_VIDEO);
                      updateUi(pageData, new TypeToken<List<UseArticle>>() {
                      }.getType());
                      break;
                  }

                  // Any non-empty page ends loading with false, even a page shorter than 10; the
                  // next call to loadData then stops at the size check.
                  adapter.dismissLoading(false);
                } else {
                  // answerBean is the bean built for this request, so this checks the page just
                  // asked for; the empty view only appears when page 1 has no rows.
                  if (answerBean.getPageNumber() == 1) {
                    mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                  }
                  // Passes true when earlier pages already filled the list, and false when the
                  // list is still empty.
                  adapter.dismissLoading(dataList.size() > 0 ? true : false);
                }
                return;
              }
            }
            // Reached when data is null or the state is not a success.
            adapter.dismissLoading(false);
          }
        };
        // The tenantId header comes from AppConfig.GROUP_ID, and the page values are sent as
        // strings.
        if (paramGet) {
          Map<String, String> dataMap = new HashMap<>();
          dataMap.put("authorId", answerBean.getAuthorId());
          dataMap.put("pageNumber", answerBean.getPageNumber() + "");
          dataMap.put("pageSize", answerBean.getPageSize() + "");
          dataMap.put("type", answerBean.getType());
          Map<String, String> headMap = new HashMap<>();
          headMap.put("tenantId", AppConfig.GROUP_ID);
          SendHttpRequest.url(url).paramMap(dataMap, 1).heads(Headers.of(headMap)).sendGet(snippet);
        } else {
          SendHttpRequest.sendPost(url, snippet, body);
        }
      }
    }
  }

  /**
   * Pages through history via AppFacRoute. The response comes back as a raw JSON string and is
   * parsed into History here, rather than arriving as a ResponseBean.
   */
  private void loadUserHistory(MyRequestBean answerBean) {
    AppFacRoute.getHistory(userId, answerBean.getPageNumber(), answerBean.getPageSize(),
        new CodeSnippet() {
          @Override
          public void code(Object data) {
            LogUtil.d("data", Util.getGson().toJson(data));
            if (data != null) {
              History resp = Util.getGson().fromJson((String) data, History.class);
              if (resp.getState()) {
                List<HistoryItem> metas = resp.getData().getMeta();
                if (metas.size() != 0) {
                  List<PackageObjectBean> tmpList = PackageObjectBean.copyToPackageObjectList(metas);
                  dataList.addAll(tmpList);
                  mBinding.myDatasNoData.setVisibility(View.GONE);
                  adapter.dismissLoading(false);
                } else {
                  // true once earlier pages have filled the list; the empty view is shown only if
                  // the first page is empty.
                  adapter.dismissLoading(dataList.size() > 0);
                  if (answerBean.getPageNumber() == 1) {
                    mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                  }
                }
                // Runs for both empty and non-empty successful pages, so the list always redraws
                // after the append.
                adapter.notifyDataSetChanged();
                return;
              }
            } else {
              // Null data shows the empty view whatever page was asked for, then drops through to
              // end loading with false.
              mBinding.myDatasNoData.setVisibility(View.VISIBLE);
            }
            adapter.dismissLoading(false);
          }
        });

  }

  /**
   * The element type comes only from the caller's TypeToken; the cast is unchecked. Topic rows go
   * to swipeAdapter, and rows for every other model are appended to dataList.
   */
  private <T> void updateUi(String pageData, Type type) {
    List<T> tmoResultList = (List<T>) Util.getGson().fromJson(pageData, type);
    if (tmoResultList.size() > 0) {
      List<PackageObjectBean> tmpList = PackageObjectBean.copyToPackageObjectList(tmoResultList);
      if (model != MODEL_MY_TOPIC) {
        dataList.addAll(tmpList);
        adapter.notifyDataSetChanged();
      } else {
        swipeAdapter.addMetas(tmpList);
        swipeAdapter.notifyDataSetChanged();
      }
    }
  }


  @Override
  public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
    // The tap only goes ahead when Util.clickBef allows it. The id and the level are both cut at
    // their first dot, so "12.0" becomes "12" before Integer.valueOf; a missing topic or an
    // unparsable level is caught and logged.
    if (Util.clickBef(view)) {
      try {
        String tSearchId = swipeAdapter.getItem(position).getTopic().getTopicId();
        String tLev = swipeAdapter.getItem(position).getTopic().getLev();
        tSearchId = tSearchId.lastIndexOf(".") != -1 ? tSearchId.substring(0, tSearchId.indexOf(".")) : tSearchId;
        tLev = tLev.lastIndexOf(".") != -1 ? tLev.substring(0, tLev.indexOf(".")) : tLev;
        TopicDetailActivity.startActivity(getContext(), tSearchId, Integer.valueOf(tLev));
      } catch (Exception e) {
        Util.printException(e);
      }
    }
  }


  /**
   * Rows for model 0, kept apart from dataList so that each list works out its own page numbers.
   */
  private List<PackageObjectBean> dyDataList = new ArrayList<>();
  private DynamicAdapter dynamicAdapter;

  /**
   * isPull true empties the list first, so paging starts again at page 1; every call in this class
   * passes false.
   */
  private void loadUserDynamicData(boolean isPull) {
    if(isPull){
      dyDataList.clear();
      dynamicAdapter.notifyDataSetChanged();
    }
    int pageNum = 1;
    if (dyDataList.size() != 0) {
      // Uses the same 10-per-page rule as loadData: a row count that isn't a multiple of 10 means
      // the last page was already fetched.
      if (dyDataList.size() % 10 != 0) {
        if (nonLoadData) {
          changeLoad(3);
        }else{
          dynamicAdapter.dismissLoading(true);
        }
        return;
      } else {
        pageNum = pageNum + dyDataList.size() / 10;
      }
    }
    AnswerRequestBean answerBean = new AnswerRequestBean();
    answerBean.setActionUserId(Integer.valueOf(userId));
    answerBean.setPageSize(AppConfig.PAGE_SIZE);
    // Viewers who are not logged in are sent with user id "0".
    answerBean.setUserId(AppConfig.userInfo == null || !AppConfig.userInfo.isLogin() ? "0" : AppConfig.userInfo.userid);
    answerBean.setPageNumber(pageNum);
    RequestBody body = Util.createRequestBody(answerBean);
    SendHttpRequest.sendPost(AppConfig.POST_USER_DYNAMIC, new CodeSnippet() {
      @Override
      public void code(Object data) {
        if (data != null) {
          ResponseBean bean = (ResponseBean) data;
          if (bean.getState() != null) {
            if (bean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
              DynamicBean dynamicBean = Util.getGson().fromJson(bean.getData(), DynamicBean.class);
              if (dynamicBean.getPageRecords().size() > 0) {
                List<PackageObjectBean> tmpData = PackageObjectBean.copyToPackageObjectList(dynamicBean.getPageRecords());
                dyDataList.addAll(tmpData);
                dynamicAdapter.notifyDataSetChanged();
                // With automatic loading off, the host-facing state moves to 2; otherwise the
                // adapter's own loader is ended.
                if (nonLoadData) {
                  changeLoad(2);
                } else {
                  dynamicAdapter.dismissLoading(false);
                }
                if (onNoData != null) {
                  // isEmtpy is true when fewer than 3 rows are held in total; for example, a first
                  // page of 2 rows reports true.
                  onNoData.noData(model, dyDataList.size() < 3);
                }
                mBinding.myDatasNoData.setVisibility(View.GONE);
              } else {
                if (answerBean.getPageNumber() == 1) {
                  mBinding.myDatasNoData.setVisibility(View.VISIBLE);
                }
                if (onNoData != null) {
                  // An empty page always reports isEmtpy true, and ends paging with state 3 or
                  // dismissLoading(true).
                  onNoData.noData(model, true);
                }
                if (nonLoadData) {
                  changeLoad(3);
                } else {
                  dynamicAdapter.dismissLoading(true);
                }
              }
              return;
            } else {
              // Server failures and null data report isEmtpy false, then fall through to the
              // shared code below that resets the loading state.
              if (onNoData != null) {
                onNoData.noData(model, false);
              }
            }
          } else {
            if (onNoData != null) {
              onNoData.noData(model, false);
            }
          }
        } else {
          if (onNoData != null) {
            onNoData.noData(model, false);
          }
        }
        if (nonLoadData) {
          changeLoad(2);
        }
        // Runs even after changeLoad(2) has already updated dynamicAdapter.
        dynamicAdapter.dismissLoading(false);
      }

    }, body);
  }

  /**
   * Unfollows the topic at position, cutting its id at the first dot the same way onItemClick
   * does. The row is removed only after the server reports success; any other reply shows a
   * failure toast and leaves the list as it is.
   */
  @Override
  public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

    TopicRequestBean topicRequestBean = new TopicRequestBean();
    topicRequestBean.setActionUserId(userId);
    String lSearchId = swipeAdapter.getItem(position).getTopic().getTopicId();
    lSearchId = lSearchId.lastIndexOf(".") != -1 ? lSearchId.substring(0, lSearchId.indexOf(".")) : lSearchId;
    topicRequestBean.setActionContentId(lSearchId);
    RequestBody body = Util.createRequestBody(topicRequestBean);
    SendHttpRequest.sendPost(AppConfig.POST_FOLLOW_TOPIC_CANCEL, new CodeSnippet() {
      @Override
      public void code(Object data) {
        if (data != null) {
          ResponseBean bean = (ResponseBean) data;
          if (AppConfig.REQUEST_SUCCESS.equals(bean.getState())) {
            swipeAdapter.removerItem(position);
            return;
          }
        }
        Util.showToast(getContext(), getContext().getString(R.string.failure));
      }
    }, body);
    // Returning false lets the swipe menu close once the tap has been handled.
    return false;
  }

  /**
   * Implemented by the host. viewId receives the fragment's model value.
   */
  public interface OnNoData {
    public void noData(int viewId, boolean isEmtpy);
  }
}
