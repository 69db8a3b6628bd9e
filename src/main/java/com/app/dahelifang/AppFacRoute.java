/*
 * Routes calls from this module into classes that it reaches only by name at run time. Each method
 * loads a class with Class.forName or Util.getMethod, finds a public static method by name and
 * invokes it with a null receiver, passing its own arguments through. Any exception from loading,
 * lookup or the call goes to Util.printException, so callers never see an error, and methods with
 * a result return null instead. Besides these forwarders, the addAnswerCollect and
 * addQuestionCollect overloads and addExposure fill a map of string fields for collectBehavior,
 * and firstSendData posts a one-time user report built partly from getCollectionBody.
 */
package com.app.dahelifang;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.app.dahelifang.bean.AnswerDetailBean;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.QuestionDetailBean;
import com.app.dahelifang.bean.request.UpdateUserInfoBeanOt;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AppFacRoute {

    public static volatile String tcid = "";
    public static volatile String acid = "";

    /**
     * Invokes every public method named getHistory on the loaded class, passing a new callback
     * that hands the delivered object to snippet unchanged. Methods are matched by name only, so a
     * same-named method with other parameters makes invoke throw IllegalArgumentException, which
     * ends the loop in the catch.
     */
    public static void getHistory(String userid, int size,int page, CodeSnippet snippet) {
        try {
            Class c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            for (Method m : c.getMethods()) {
                if (m.getName().equals("getHistory")) {
                    m.invoke(null, userid, size, page, new CodeSnippet() {
                                @Override
                                public void code(Object o) {
                                    snippet.code(o);
                                }
                            });
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * Passes all eight values by position to each public addHistory found; nothing is checked
     * here, so null strings reach the target as null.
     */
    public static void addHistory(Context context , int type ,long aid , String title , String redirectUrl , String sid , String intro , String thumb_mediumH) {
        try {
            Class c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            for (Method m : c.getMethods()) {
                if (m.getName().equals("addHistory")) {
                    m.invoke(null , context , type , aid , title , redirectUrl , sid , intro ,thumb_mediumH );
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * Uses the same name-match forwarding as getHistory, with the context, question id and
     * fragment manager in that order.
     */
    public static void showSheetDialog(Context context,String questionId , FragmentManager fragmentManager) {
        try {
            Class c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            for (Method m : c.getMethods()) {
                if (m.getName().equals("showSheetDialog")) {
                    m.invoke(null ,  context , questionId , fragmentManager);
                }
            }
        } catch (Exception e){
            Util.printException(e);
        }
    }

    public static void toUserEdit(Activity activity) {
        try {
            // Only a startActivityForResult that accepts the activity alone can take this call;
            // any other same-named public method makes invoke throw, and the catch logs it.
            Class c = Class.forName("com.fenralia.app.appfactory.activity.sign.UserProfileActivity");
            for (Method m : c.getMethods()) {
                if (m.getName().equals("startActivityForResult")) {
                    m.invoke(null, activity);
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * Passes meta and the given activity to each public openNews of the news class; the
     * one-argument overload further down uses BaseActivity.getActivity() instead.
     */
    public static void openNews(ImportantBean.DataBean.MetaBean meta, Activity activity){
        try {
            Class c = Class.forName("com.net.DaheImportantNews");
            for (Method m : c.getMethods())
                if (m.getName().equals("openNews"))
                    m.invoke(null,meta,activity);
        }catch (Exception e){
            Util.printException(e);
        }
    }

    /**
     * Gate for firstSendData: while it is 0 a report may be sent, and it becomes 1 as soon as one
     * is attempted.
     */
    public static int sendFirst = 0;

    /**
     * Sends the first-login user report at most once per process. The flag is set before anything
     * else, so later calls are skipped even if this request fails. The "other" field is a JSON
     * string holding the device and location fields from getCollectionBody, the cached IP address
     * and is_share_reg fixed at "0". The token and user id come from userInfo, which must be
     * non-null.
     */
    public static void firstSendData(UserInfo userInfo, Context context) {
        if (sendFirst == 0) {
            sendFirst = 1;
            final UpdateUserInfoBeanOt updateUserInfoBean = new UpdateUserInfoBeanOt();
            updateUserInfoBean.setToken(userInfo.getToken());
            updateUserInfoBean.setUid(userInfo.getUserid());

            // Clears the registration marker on the cached user before the report goes out; this
            // throws if AppConfig.userInfo is null.
            AppConfig.userInfo.isRegiste = false;

            Map<String, String> map = new HashMap<>();
            Map<String, String> collectionBody;
            // Null when the reflective call fails; Gson then yields a null map, which is replaced
            // by an empty one so the report is still sent without these fields.
            String data = getCollectionBody(context);
            collectionBody = Util.getGson().fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
            if (collectionBody == null) {
                collectionBody = new HashMap<>();
            }

            // A key that is missing from the collected body gives a null value here; for example,
            // a body of {"device_id":"d1"} leaves city, county and both codes null.
            map.put("device_id", collectionBody.get("device_id"));
            map.put("city", collectionBody.get("city"));
            map.put("county", collectionBody.get("county"));
            map.put("city_code", collectionBody.get("city_code"));
            map.put("county_code", collectionBody.get("county_code"));
            map.put("ip", AppConfig.ipAddress);

            map.put("is_share_reg", "0");

            updateUserInfoBean.setOther(Util.getGson().toJson(map));

            SendHttpRequest.url(AppConfig.POST_UPDATE_USER_INFO)
                    .requestBody(Util.createRequestBody(updateUserInfoBean))
                    .sendPost(new CodeSnippet() {
                        @Override
                        public void code(Object o) {
                            // A non-null result counts as success; in both cases the callback only
                            // logs.
                            if (o != null) {
                                LogUtil.e("login", "首次登陆上报成功" + 1603990800000L);
                            } else {
                                LogUtil.e("login", "首次登陆上报失败" + o);
                            }
                        }
                    });
        }
    }

    /**
     * 获取基本上报信息
     */
    public static String getCollectionBody(Context context) {
        // The lookup runs outside the try, so only the call itself is guarded; a null method makes
        // invoke throw NullPointerException inside the try, which is logged and yields null.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "getCollectionBody");
        try {
            return (String) m.invoke(null , context);
        } catch (Exception e) {
            Util.printException(e);
        }
        return null;
    }

    /**
     * Shorthand for an answer item: it sets item_type to "answer", the content location to "CL013"
     * and the trace id to an empty string, going through the six- and seven-argument overloads.
     */
    public static void addAnswerCollect(String contentID , String action_type , String action_value  , int recommend_position ){
        addAnswerCollect("answer",contentID,action_type,action_value,recommend_position,"CL013");
    }

    public static void addAnswerCollect(String item_type  , String contentID , String action_type , String action_value , int recommend_position , String contentLocation){
        addAnswerCollect(item_type ,contentID ,action_type , action_value , recommend_position , contentLocation , "");
    }
    /**
     * Builds the tracking map on the calling thread and passes it to collectBehavior with the
     * context from BaseActivity.getContext(). The recommendation fields other than trace_id are
     * sent as empty strings, and recommend_position is turned into text, so position 3 becomes
     * "3".
     */
    public static void addAnswerCollect(String item_type  , String contentID , String action_type , String action_value , int recommend_position , String contentLocation , String tid){

        Map<String, String> extMap = new HashMap<>();
        extMap.put("item_type", item_type);
        extMap.put("item_id", contentID);
        extMap.put("action_type", action_type);
        extMap.put("action_value", action_value);
        extMap.put("content_location", contentLocation);
        extMap.put("recommend_position", "" + recommend_position);

        extMap.put("features", "");
        extMap.put("module_id", "");
        extMap.put("recommend_type", "");
        extMap.put("scene_id", "");
        extMap.put("trace_id", tid);


        collectBehavior(extMap, BaseActivity.getContext(), new CodeSnippet() {
            @Override
            public void code(Object o) {
                // A failure is only logged; nothing is retried and nothing reaches the caller.
                if (o == null){
                    LogUtil.e("addAnswerCollect" , "回答埋点失败");
                }
            }
        });
    }

    /**
     * 埋点统计(内容广告)
     */
    public static void collectBehavior(Map<String, String> extMap , Context context, CodeSnippet snippet) {
        try {
            Class c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            // Every public collectBehavior on the loaded class receives the map, context and
            // callback; if loading or invoking fails here, the failure is logged and snippet is
            // never called by this code.
            for (Method m : c.getMethods()) {
                if (m.getName().equals("collectBehavior"))
                    m.invoke(null, extMap, context , snippet);
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * Unlike the answer path, this builds and sends the map on a new thread for each call, so it
     * returns at once and the order in which several calls reach collectBehavior is not fixed. A
     * call with a null or empty item_id is dropped without any log.
     */
    public static void addQuestionCollect (final String item_type , final String item_id , String action_type , String action_value, final int recommend_position , final String content_location, final String module_id, final String recommend_type, final String scene_id , final String trace_id) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (item_id!=null&& !item_id.equals("")) {
                    Map<String, String> extMap = new HashMap<>();
                    extMap.put("item_type", item_type);
                    extMap.put("trace_id", trace_id);
                    extMap.put("item_id", item_id);
                    extMap.put("action_type", action_type);
                    extMap.put("module_id", module_id);
                    extMap.put("recommend_type", recommend_type);
                    extMap.put("scene_id", scene_id);
                    extMap.put("action_value", action_value);

                    String location ;
                    // TextUtils.isEmpty treats null and "" alike, so both fall back to "CL012";
                    // for example, content_location null with position 2 sends content_location
                    // "CL012" and recommend_position "2".
                    if (!TextUtils.isEmpty(content_location)){
                        location =content_location;
                    }else{
                        location ="CL012";
                    }
                    extMap.put("content_location", location);
                    extMap.put("recommend_position", "" + recommend_position);
                    extMap.put("features", "");
                    collectBehavior(extMap, BaseActivity.getContext(), new CodeSnippet() {
                        @Override
                        public void code(Object o) {
                            if (o == null){
                                LogUtil.e("addAnswerCollect" , "问题埋点失败");
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Question shorthand: it fixes item_type to "question" and forwards the other nine values in
     * the same order, so trace_type lands in the recommend_type slot.
     */
    public static void addQuestionCollect (String contentID , String action_type , String action_value, int recommend_position , String conntentLocation, String moodlId
            , String trace_type , String scene_id ,String trace_id) {
        addQuestionCollect("question" , contentID , action_type , action_value , recommend_position  , conntentLocation , moodlId  , trace_type  ,scene_id  ,trace_id);
    }

    /**
     * Returns the result of the first public getHomeActivity found, after applying
     * R.style.DgwAppTheme to it when it is non-null; it returns null when no such method exists or
     * the class or the call fails.
     */
    public static AppCompatActivity getHomeActivity() {
        try {
            Class c = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            for (Method m : c.getMethods()) {
                if (m.getName().equals("getHomeActivity")) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) m.invoke(null);
                    if (appCompatActivity != null)
                        appCompatActivity.setTheme(R.style.DgwAppTheme);
                    return appCompatActivity;
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
        return null;
    }


    public static void share(Activity a, int type, String id, String title, String image, String remark) {
        // In this method and the ones below that check m, a null lookup result skips the call,
        // with nothing logged by this code.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "share");
        if (m != null)
            try {
                m.invoke(null, a, type, id, title, image, remark);
            } catch (Exception e) {
                Util.printException(e);
            }

    }
    /**
     * 获取所有频道
     */
    public static void getAllChannels(Context context, CodeSnippet snippet ){
        // Unlike share, m is not checked: a null lookup makes invoke throw NullPointerException,
        // which is caught and logged, and snippet is then never called.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "channel");
        try{
            m.invoke(null,context,snippet);
        }catch (Exception e){
            Util.printException(e);
        }
    }



    public static void openAllImportantNews(Context context  , int typeId){
        // Uses the same unchecked lookup as getAllChannels; typeId is boxed to Integer for the
        // reflective call.
        Method m = Util.getMethod("com.net.DaheImportantNews", "openAllImportantNews");
        try{
            m.invoke(null,context,typeId);
        }catch (Exception e){
            Util.printException(e);
        }
    }

    public static void openNews(ImportantBean.DataBean.MetaBean meta){
        try {
            // Takes the activity from BaseActivity.getActivity() at the moment of the call rather
            // than from the caller.
            Class c = Class.forName("com.net.DaheImportantNews");
            for (Method m : c.getMethods())
                if (m.getName().equals("openNews"))
                    m.invoke(null,meta,BaseActivity.getActivity());
        }catch (Exception e){
            Util.printException(e);
        }
    }

    public static void openChatInfo(Context context ,String id,String name){
        // Forwards context, id and name to openChatInfo; a failure is only logged.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "openChatInfo");
        try{
            m.invoke(null,context,id,name);
        }catch (Exception e){
            Util.printException(e);
        }
    }

    public static void openNews(String id, String type,String sid,String url_name ){
        try {
            Class c = Class.forName("com.net.DaheImportantNews");
            Method ms[] = c.getMethods();
            // Builds a fresh MetaBean from plain strings: sid is stored as the summary and
            // url_name as the title, so the target reads them from those fields.
            ImportantBean.DataBean.MetaBean meta = new ImportantBean.DataBean.MetaBean();
            meta.setId(id);
            meta.setType(type);
            meta.setSummary(sid);
            meta.setTitle(url_name);
            for (Method m : ms)
                if (m.getName().equals("openNews"))
                    m.invoke(null,meta,BaseActivity.getActivity());
        }catch (Exception e){
            Util.printException(e);
        }
    }

    /**
     * 加入埋点
     */
    public static void addExposure(String itemType,String contentId,String contentLocation , int recommend_position){
        // Exposure events reuse the answer path with action_type "exposure", an empty action_value
        // and an empty trace id; the caller's itemType is kept, so it need not be "answer".
        addAnswerCollect(itemType,contentId,"exposure","",recommend_position,contentLocation);
    }

    /**
     * 分享
     */
    public static void shareAllClass(Activity a, int type, String id, String classType, String title, String image, String intro,String remark) {
        // Works like share with classType and intro added; the eight values go to shareAllClass in
        // exactly this order.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "shareAllClass");
        if (m != null)
            try {
                m.invoke(null, a, type, id, classType, title, image, intro,remark);
            } catch (Exception e) {
                Util.printException(e);
            }
    }

    /**
     *
     * @param context
     * @param sourceIdz 作者ID
     */
    public static void openMediaAuthorActivity(Context context,String sourceIdz){
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "openMediaAuthorActivity");
        if (m != null)
            try {
                m.invoke(null, context, sourceIdz);
            } catch (Exception e) {
                Util.printException(e);
            }
    }

    /**
     * 图片新闻
     * @param context
     * @param shareUrl 分享链接
     * @param id 文章ID
     * @param imgNum 图片数量
     */
    public static void openImgsNewsActivity(Context context, String shareUrl, String id , int imgNum){
        // imgNum is boxed to Integer for invoke; shareUrl and id pass through unchecked.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "openImgsNewsActivity");
        if (m != null)
            try {
                m.invoke(null, context, shareUrl, id, imgNum);
            } catch (Exception e) {
                Util.printException(e);
            }
    }

    /**
     * 跳转直播列表
     * @param context
     */
    public static void openLiveList(Context context){
        // Targets a different class from most methods here, and passes only the context.
        Method m = Util.getMethod("com.fenralia.app.appfactory.activity.live.ForwardFunction", "openLiveList");
        if (m != null)
            try {
                m.invoke(null, context);
            } catch (Exception e) {
                Util.printException(e);
            }
    }


    /**
     * 广告解析
     */
    public static String parseSSPParam(String sourceId){
        Method m = Util.getMethod("com.fenralia.app.util.AdApiUtils", "parseSSPParam");
        if (m!=null)
            try {
                // The second argument is always null. The cast expects a String result; any other
                // return type raises ClassCastException, which the catch logs before this method
                // returns null.
                return (String) m.invoke(null,sourceId,null);
            } catch (Exception e) {
                Util.printException(e);
            }
        return null;
    }

    /**
     * 获取视频播放布局
     * @param context
     * @param sourceId
     */
    public static RelativeLayout getVideoPlay(Context context,String sourceId){
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "getVideoPlay");
        if (m!=null){
            try {
                // Returns the layout built by the target, or null when the lookup is null or the
                // call or cast fails, so callers must handle null.
                return (RelativeLayout)m.invoke(null,context,sourceId);
            } catch (Exception e) {
                Util.printException(e);
            }
        }
        return null;
    }


    public static void toAddAnswer(Context context,String qid,String qTitle,String qFromType){
        // Cuts the title at its first dot whenever it contains one, so "Why.is.it" becomes "Why".
        // qTitle must be non-null, because this runs before the try and a null throws to the
        // caller.
        if (qTitle.lastIndexOf(".") != -1) {
            qTitle = qTitle.substring(0, qTitle.indexOf("."));
        }
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "startAddAnswerActivity");
        if (m != null) {
            try {
               m.invoke(null,context, qid, qTitle, qFromType);
            } catch (Exception e) {
                Util.printException(e);
            }
        }
    }


    public static void updateQuestion(Activity activity, QuestionDetailBean questionDetailBean){
        // The reflective name differs from this method's own: the call goes to
        // updateQuestionActivity.
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "updateQuestionActivity");
        if (m != null)
            try {
                m.invoke(null, activity,questionDetailBean);
            } catch (Exception e) {
                Util.printException(e);
            }
    }
    public static void updateAnswer(Activity activity, AnswerDetailBean answerDetailBean,String qFromType,String intent){
        Method m = Util.getMethod("com.fenralia.app.answer.activity.ForwardStartActivityIntent", "updateAnswer");
        if (m != null)
            try {
                m.invoke(null, activity,answerDetailBean,qFromType,intent);
            } catch (Exception e) {
                Util.printException(e);
            }
    }

    /**
     * 打开超链接
     * @param context
     * @param link
     */
    public static void openLink(Context context , String link){
        Method m = Util.getMethod("com.fenralia.app.newsmodule.activity.WebViewPageActivity", "start");
        if (m != null)
            try {
                // Arguments go as link, then context, the reverse of this method's parameter
                // order; swapping them would change what the target receives.
                m.invoke(null, link,context);
            } catch (Exception e) {
                Util.printException(e);
            }
    }
}
