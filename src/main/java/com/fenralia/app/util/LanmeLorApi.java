package com.fenralia.app.util;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The CMS calls made through Retrofit (DataInvokeUtil.getLanmeLorApi): the answers in the CMS envelope
 * {"state", "message", "data"} as JSON.
 */
public interface LanmeLorApi {

    /** The privacy policy: data.meta holds its text ("privacy") and the time it took effect ("extime"). */
    @GET("api/app/privacyPolicy")
    Observable<JSONObject> getPrivacyPolicy();

    /** The app's configuration (data: app, navigates, ...), with the answer's request. */
    @GET("api/app/config")
    Observable<Response<JSONObject>> getConfiguration();

    /** Tells the CMS that it answered with another tenant's configuration. */
    @FormUrlEncoded
    @POST("api/app/report")
    Observable<JSONObject> report(@Field("content") String content, @Field("tenantid") String tenantId, @Field("url") String url);

    /** The side menu's entries under a channel (data: the list of id, name, category). */
    @GET("api/navigate/side")
    Observable<JSONObject> getSecondNav(@Query("parent_id") String parentId, @Query("second") int second);

    /** A page of a channel's articles (data.meta, data.paging), as the article list call answers it. */
    @GET("api/article/list")
    Observable<JSONObject> getContentList(@Query("catid") String catalogId, @Query("page") int page,
                                          @Query("pagesize") int pageSize, @Query("client") String client);

    /**
     * A page of the articles that go with a live-stream item (data.meta, data.paging): the list a channel of the
     * live-stream list's switcher shows (its item's id, the catalog to read and whether default news show).
     */
    @GET("api/live/relativeArticles")
    Observable<JSONObject> getReleativeArticle(@Query("id") String articleId, @Query("page") int page,
                                               @Query("pagesize") int pageSize, @Query("show_default_news") String showDefaultNews,
                                               @Query("catalog_id") String catalogId);

    /** The articles of the accounts the user follows (data.meta), a page of pageSize. */
    @GET("api/lanmelor/followNews")
    Observable<JSONObject> getLanmeLorUserFollow(@Query("access_token") String accessToken, @Query("page") int page,
                                                 @Query("pagesize") int pageSize);

    /** Articles whose title or text has the keyword (data.meta, data.paging). */
    @GET("api/search/news")
    Observable<JSONObject> searchNews(@Query("keyword") String keyword, @Query("page") int page, @Query("pagesize") int pageSize);

    /** The app's functions whose name has the keyword (data.meta, data.paging). */
    @GET("api/search/app")
    Observable<JSONObject> searchApp(@Query("keyword") String keyword, @Query("page") int page, @Query("pagesize") int pageSize);

    /** Self-media articles with the keyword (keyword, spider_userid, page, perPage, search_type). */
    @GET("api/search/spiderArticle")
    Observable<JSONObject> getSpiderArticle(@QueryMap Map<String, Object> params);

    /** Self-media items with the keyword (keyword, page, perPage, search_type). */
    @GET("api/search/byes")
    Observable<JSONObject> getSearchByes(@QueryMap Map<String, Object> params);

    /** Whether the user collected the item (data.meta: is_collection, id). */
    @GET("api/collection/status")
    Observable<JSONObject> isCollection(@Query("uid") String uid, @Query("source") int source, @Query("source_id") String sourceId);

    /** Collects an item for the user (data.meta.id: the collection). */
    @FormUrlEncoded
    @POST("api/collection/add")
    Observable<JSONObject> toCollection(@Field("uid") String uid, @Field("logo") String logo, @Field("source") int source,
                                        @Field("source_id") String sourceId, @Field("summary") String summary, @Field("title") String title,
                                        @Field("type") int type, @Field("url") String url);

    /** A page of the user's collections (data.meta), newest first, with paging. */
    @GET("api/collection/list")
    Observable<JSONObject> getCollectionList(@Query("uid") String uid, @Query("page") int page, @Query("perPage") int perPage);

    /** Removes a collection of the user. */
    @FormUrlEncoded
    @POST("api/collection/delete")
    Observable<JSONObject> deleteCollection(@Field("id") int id, @Field("uid") String uid, @Field("_method") String method);

    /** The kinds of channels of the side navigation (data.meta). */
    @GET("api/navigate/tags")
    Observable<JSONObject> getNavigateTag();

    /** Who gave money to an article (data.meta), a page of them. */
    @GET("api/pay/givenPeople")
    Observable<JSONObject> getGivenMoneyPeople(@Query("page") int page, @Query("cps_id") String cpsId);

    /** Adds an entry to the user's reading history. */
    @FormUrlEncoded
    @POST("api/history/add/{uid}")
    Observable<JSONObject> addHistory(@retrofit2.http.Path("uid") String userId, @FieldMap Map<String, Object> params);

    /** The user's reading history (data.meta), a page of it. */
    @GET("api/history/list/{uid}")
    Observable<JSONObject> getHistoryList(@retrofit2.http.Path("uid") String userId, @QueryMap Map<String, Object> params);

    /** Removes an entry of the reading history. */
    @FormUrlEncoded
    @POST("api/history/delete/{id}")
    Observable<JSONObject> deleteHistory(@retrofit2.http.Path("id") String historyId, @FieldMap Map<String, Object> params);

    /** Empties the user's reading history. */
    @FormUrlEncoded
    @POST("api/history/clean")
    Observable<JSONObject> cleanHistory(@FieldMap Map<String, Object> params);

    /** Takes red envelopes of the user (type 1 the one of red_code, type 2 all of them). */
    /** The notice shown before an account is cancelled (data.meta.account_log_off, HTML). */
    @GET("api/app/logoffAccount")
    Observable<JSONObject> getLogoffAccount();

    /** Cancels the user's account for good (user_id, the RSA-encrypted mobile and the code sent to it). */
    @FormUrlEncoded
    @POST("api/user/logoff")
    Observable<JSONObject> postLogoff(@Query("uid") String userId, @FieldMap Map<String, Object> body);

    /** The user's red envelopes with the given status, a page of them. */
    @GET("api/redpacket/list")
    Observable<JSONObject> redPacketList(@Query("uid") String userId, @Query("status") int status, @Query("page") int page,
                                         @Query("pagesize") int pageSize);

    /** The user's notifications (messageUserId: the stored user's), a page of them (data.meta, paging). */
    @GET("api/message/list")
    Observable<JSONObject> getMsgNoteList(@Query("user_id") String messageUserId, @Query("page") int page, @Query("pagesize") int pageSize);

    /** A notification of the user, which is then read. */
    @GET("api/message/detail")
    Observable<JSONObject> getMsgNoteDetail(@Query("msg_id") String msgId, @Query("user_id") String userId);

    /** The user's withdrawals of red-envelope money, a page of them (data.meta). */
    @GET("api/redpacket/withdrawList")
    Observable<JSONObject> withdrawList(@Query("uid") String userId, @Query("page") int page, @Query("pagesize") int pageSize);

    /** Asks the government a question (dralania's form: type, title, content, contact, address, pictures, videos). */
    @FormUrlEncoded
    @POST("api/politics/add")
    Observable<JSONObject> addPolitics(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/redpacket/receive")
    Observable<JSONObject> receiveRedEnvelope(@FieldMap Map<String, String> params);
}
