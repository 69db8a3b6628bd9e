/*
 * Declares the app's HTTP calls as a Retrofit service interface, so Retrofit builds each request
 * from the annotations and each call returns an RxJava Observable of the decoded response. Most
 * methods POST a form with a "sign" field and a "data" field. A few also send "timestr", and a few
 * send only one of these fields. Single results come wrapped in BaseGenericResult and lists in
 * BaseListGenericResult. The raw, untyped forms of these wrappers leave the payload without a
 * declared element type.
 */
package cn.priromex.retrofit;

import cn.priromex.view.bean.AllSubscriptionInfo;
import cn.priromex.view.bean.BaseGenericResult;
import cn.priromex.view.bean.BaseListGenericResult;
import cn.priromex.view.bean.ChannelAllInfo;
import cn.priromex.view.bean.CommentInfo;
import cn.priromex.view.bean.CommonInfo;
import cn.priromex.view.bean.HouseInfo;
import cn.priromex.view.bean.LoginInfo;
import cn.priromex.view.bean.NewsSlideInfo;
import cn.priromex.view.bean.PersonalHomeInfo;
import cn.priromex.view.bean.PushInfo;
import cn.priromex.view.bean.ReporterInfo;
import cn.priromex.view.bean.ResouSearchInfo;
import cn.priromex.view.bean.ShareInfo;
import cn.priromex.view.bean.SlideDetailsInfo;
import cn.priromex.view.bean.SpecialInfo;
import cn.priromex.view.bean.WealthInfo;
import cn.priromex.widget.citylist.model.CityItem;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit's create(...) builds an implementation of this interface. Returning Observable requires
 * an RxJava 2 call adapter on the Retrofit instance, otherwise create fails at startup. No request
 * is sent until the returned Observable is subscribed.
 */
public interface RetrofitInterface {

    /**
     * Because the path is an absolute URL, this call ignores the Retrofit base URL and always goes
     * to this host. Changing the base URL does not move this endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.newsportal.example/dahe/appreporter/isreporter")
    Observable<BaseGenericResult<LoginInfo>> isReporter(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult<LoginInfo>> quickLogin(@Url String baseUrl, @Field("sign") String sign, @Field("data") String data);

    /**
     * Uses the same caller-supplied address and the same "sign"/"data" form as quickLogin, and
     * also decodes a LoginInfo payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult<LoginInfo>> thirdLogin(@Url String baseUrl, @Field("sign") String sign, @Field("data") String data);

    /**
     * Uses the raw BaseGenericResult, so callers get the response envelope with no typed payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult> getPhoneCode(@Url String baseUrl, @Field("sign") String sign, @Field("data") String data);

    /**
     * A multipart upload like uploadImg: the caller builds the file's MultipartBody.Part with its
     * own form name and media type, and sends "sign" and "data" as parts beside it.
     */
    @Multipart
    @POST
    Observable<BaseGenericResult> editUserData(@Url String baseUrl, @Part("sign") RequestBody sign, @Part("data") RequestBody data, @Part MultipartBody.Part file);

    /**
     * Unlike most paths here, this one has no leading "/". Retrofit therefore resolves it against
     * the base URL's own path instead of the host root. The trailing "?" only opens an empty query
     * string, because the form fields travel in the body.
     */
    @FormUrlEncoded
    @POST("dahe/appdahefive/getchannellist?")
    Observable<BaseListGenericResult<ChannelAllInfo>> getChannelAll(@Field("sign") String sign, @Field("data") String data);

    /**
     * A leading "/" resolves against the host root and drops any path segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/dahe/appdahefive/getdata")
    Observable<BaseGenericResult> getHomeWealthData(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appcity/getcitydata")
    Observable<BaseGenericResult> getCityData(@Field("sign") String sign, @Field("data") String data);

    /**
     * Sends only the "sign" field with no "data", and decodes the city list as CityItem elements.
     */
    @FormUrlEncoded
    @POST("/dahe/appcity/gethenancity")
    Observable<BaseListGenericResult<CityItem>> getCity(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("/dahe/appcomments/addcomments?")
    Observable<BaseGenericResult> addNewsComments(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/addcollect")
    Observable<BaseGenericResult> addCollect(@Field("sign") String sign, @Field("data") String data);

    /**
     * Collected items come back as WealthInfo.DataListBean, the same element type that historyList
     * and searchList use. One list adapter can therefore render all three.
     */
    @FormUrlEncoded
    @POST("/dahe/appuser/collectlistinfo")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> collectList(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/deletecollect")
    Observable<BaseGenericResult> delCollect(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/browsinghistorylistinfo")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> historyList(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/deletebrowsinghistory")
    Observable<BaseGenericResult> delHistory(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/userpushlist?")
    Observable<BaseListGenericResult<PushInfo>> pushMsg(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appcommunity/editfollownumber")
    Observable<BaseGenericResult> editFollow(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahenews/communityfollowrecord")
    Observable<BaseGenericResult> queryFollow(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appshare/getshareinfo")
    Observable<BaseGenericResult<ShareInfo>> getShareInfo(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appreporter/reporterlist?")
    Observable<BaseListGenericResult<WealthInfo.DataListBean.ReporterList>> reporterList(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appsubscribenumber/subscribenumberdetail?")
    Observable<BaseGenericResult> subscribeNumberDetail(@Field("sign") String sign, @Field("data") String data);

    /**
     * Posts to the same endpoint as toUserListPosts but sends a "sign" field and decodes an
     * untyped list.
     */
    @FormUrlEncoded
    @POST("/dahe/appdahehomethird/reporterposts?")
    Observable<BaseListGenericResult> toReporterPosts(@Field("sign") String sign, @Field("data") String data);

    /**
     * Shares the endpoint with toReporterPosts but sends only "data" and decodes SlideDetailsInfo
     * elements. Pick the method by which fields the caller has and which type it needs.
     */
    @FormUrlEncoded
    @POST("/dahe/appdahehomethird/reporterposts?")
    Observable<BaseListGenericResult<SlideDetailsInfo>> toUserListPosts(@Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahefour/publishposts")
    Observable<BaseGenericResult> savePosts(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appposts/deleteposts")
    Observable<BaseGenericResult> delPosts(@Field("sign") String sign, @Field("data") String data);

    /**
     * Adds a third form field, "timestr", next to "sign" and "data". The same three-field shape is
     * used by subscriptionList and saveHWToken.
     */
    @FormUrlEncoded
    @POST("/dahe/appmobileuser/userdetail?")
    Observable<BaseGenericResult<PersonalHomeInfo>> getUserDetail(@Field("sign") String sign, @Field("data") String data, @Field("timestr") String time);

    /**
     * Sends only "data" with no "sign".
     */
    @FormUrlEncoded
    @POST("/dahe/appdahefive/userpubposts")
    Observable<BaseListGenericResult<SlideDetailsInfo>> userListPosts(@Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahefive/myposts?")
    Observable<BaseListGenericResult<SlideDetailsInfo>> reporterSelfPosts(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appreporter/reporterdetail?")
    Observable<BaseGenericResult<ReporterInfo>> reporterDetails(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appreporter/reporterdatalist?")
    Observable<BaseGenericResult> reporterDataList(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appsubject/subjectdetail?")
    Observable<BaseGenericResult<SpecialInfo>> subjectDetail(@Field("sign") String sign, @Field("data") String data);

    /**
     * The path differs from toReporterPosts only in its directory segment. The two are separate
     * endpoints despite the shared last segment.
     */
    @FormUrlEncoded
    @POST("/dahe/appdahefive/reporterposts")
    Observable<BaseListGenericResult<SlideDetailsInfo>> reporterPosts(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahenews/newsthumbrecord")
    Observable<BaseGenericResult<CommonInfo>> newsThumbrecord(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahenews/newsthumbup")
    Observable<BaseGenericResult> newsthumbUp(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahehomethird/ishasunread?")
    Observable<BaseGenericResult<CommonInfo>> isHaveUnread(@Field("sign") String sign, @Field("data") String data);

    /**
     * Has no leading "/", so like getChannelAll it resolves relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("dahe/appuser/editcommentreadstate")
    Observable<BaseGenericResult> editCommentState(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahefive/getpostsdetail")
    Observable<BaseGenericResult<SlideDetailsInfo>> getPostsDetails(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appsubject/aicitynews")
    Observable<BaseGenericResult<WealthInfo.DataListBean>> getAICityNews(@Field("sign") String sign, @Field("data") String data);

    /**
     * Sends only "data" and decodes a single NewsSlideInfo, not a list.
     */
    @FormUrlEncoded
    @POST("/dahe/appdahefive/listposts")
    Observable<BaseGenericResult<NewsSlideInfo>> listPosts(@Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appposts/addpostscomment")
    Observable<BaseGenericResult> sendComment(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appposts/commentthumbup")
    Observable<BaseGenericResult> postsCommentThumbup(@Field("sign") String sign, @Field("data") String data);

    /**
     * getPostsCommentGroup takes the same "sign"/"data" form and also decodes CommentInfo
     * elements, but posts to a different path.
     */
    @FormUrlEncoded
    @POST("/dahe/appposts/listpostscomment")
    Observable<BaseListGenericResult<CommentInfo>> getPostsCommentList(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appposts/groupcomment")
    Observable<BaseListGenericResult<CommentInfo>> getPostsCommentGroup(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appsearch/searchlist")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> searchList(@Field("sign") String sign, @Field("data") String data);

    /**
     * Sends only "sign", and the hot keywords come back as ResouSearchInfo elements.
     */
    @FormUrlEncoded
    @POST("/dahe/appsearch/gethotkeyword?")
    Observable<BaseListGenericResult<ResouSearchInfo>> resouSearch(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("/dahe/appposts/poststhumbup")
    Observable<BaseGenericResult> postsThumbup(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahefour/topictitlelist?")
    Observable<BaseListGenericResult<CommonInfo>> topicSearchList(@Field("sign") String sign, @Field("data") String data);

    /**
     * The response is decoded as CommonInfo.
     */
    @FormUrlEncoded
    @POST("/dahe/apphouse/housecheckcode?")
    Observable<BaseGenericResult<CommonInfo>> getHousePhoneCode(@Field("sign") String sign, @Field("data") String data);

    /**
     * Returns a HouseInfo payload.
     */
    @FormUrlEncoded
    @POST("/dahe/apphouse/housecheck?")
    Observable<BaseGenericResult<HouseInfo>> houseCheck(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/apphouse/saveinfo?")
    Observable<BaseGenericResult> saveInfo(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appdahefive/topicdetail?")
    Observable<BaseGenericResult<NewsSlideInfo>> topicDetail(@Field("sign") String sign, @Field("data") String data);

    @FormUrlEncoded
    @POST("/dahe/appuser/usercommentlist")
    Observable<BaseListGenericResult<CommentInfo>> userCommentList(@Field("sign") String sign, @Field("data") String data);

    /**
     * Sends the file part alone, with no "sign" or "data". The caller builds the
     * MultipartBody.Part, including its form name and media type.
     */
    @Multipart
    @POST("/dahe/appposts/imgpath")
    Observable<BaseGenericResult> uploadImg(@Part MultipartBody.Part file);

    /**
     * Needs "sign", "data" and "timestr" together.
     */
    @FormUrlEncoded
    @POST("/dahe/appmobilecommu/listsub?")
    Observable<BaseListGenericResult<AllSubscriptionInfo>> subscriptionList(@Field("sign") String sign, @Field("data") String data, @Field("timestr") String time);

    /**
     * Posts "sign", "data" and "timestr" to the token-saving endpoint and decodes the raw, untyped
     * envelope.
     */
    @FormUrlEncoded
    @POST("/dahe/appmobilepush/savetoken")
    Observable<BaseGenericResult> saveHWToken(@Field("sign") String sign, @Field("data") String data, @Field("timestr") String time);
}
