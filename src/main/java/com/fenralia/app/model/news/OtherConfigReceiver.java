/*
 * Reads the app's configuration reply into one object. After the base class handles the JSON,
 * readFromJson pulls switches, host strings, keys, placeholder images, alignment settings and a
 * task list out of the "data" object when the inherited state flag is set, and callers read them
 * back through the getters. Each nested object is optional; when one is absent its fields are left
 * as they were, so a second call on the same instance keeps values from the first. Most numeric
 * switches become booleans by comparing to 1, and string keys missing from present objects become
 * empty strings.
 */
package com.fenralia.app.model.news;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherConfigReceiver extends BaseMessageReciver {
    /**
     * Raw switch value; only isAutoPlay interprets it.
     */
    private int auto_play;
    private String mH5LoadImg,audioBgImage;
    private String member;
    private String haihe,cms,vms;
    private int push_day;
    private boolean openPush;
    private boolean needInterestLabels;
    private boolean needUserBehavior;
    /**
     * Stays null unless some reply holds a non-empty "task" array, so callers of getTasks must
     * handle null.
     */
    private List<Integer> tasks;
    private boolean feedbackLogin = false;
    /**
     * The three search switches are set from "data" on each successful parse, with 0 used when a
     * key is missing or not numeric.
     */
    public int search_thirdparty=0;
    public int open_search_category=0;
    public int open_search_spider=0;

    public int getLogin_play() {
        return login_play;
    }

    public void setLogin_play(int login_play) {
        this.login_play = login_play;
    }

    private int login_play;
    /**
     * 稿件页使用，时间栏位置信息：algin（center左对齐，right右对齐，不写就是默认,tableft),title字段控制标题居中对齐，left居左，right靠右；
     */
    private String source_time_align;

    public String getSource_time_align() {
        return source_time_align;
    }

    public void setSource_time_align(String source_time_align) {
        this.source_time_align = source_time_align;
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as false.
     */
    public boolean isAutoPlay(){
        return auto_play==1;
    }
    private String title_align;
    public String getTitle_align() {
        return title_align;
    }
    public void setTitle_align(String title_align) {
        this.title_align = title_align;
    }
    private String vms_cdn_key;

    public String getVms_cdn_key() {
        return vms_cdn_key;
    }

    public void setVms_cdn_key(String vms_cdn_key) {
        this.vms_cdn_key = vms_cdn_key;
    }

    public String getVms_cdn_iv() {
        return vms_cdn_iv;
    }

    public void setVms_cdn_iv(String vms_cdn_iv) {
        this.vms_cdn_iv = vms_cdn_iv;
    }

    private String vms_cdn_iv;

    private String cps_access_key,cps_access_secret,cmc_service_key,cps,beecloud_app_id,beecloud_app_secret;
    private String pay_weixin_app_id;
    private String loading,network,noContent;

    /**
     *  正文内容展示开关 name:content_show_open数据类型：int 0：关，1：原样式-左图右字，2：新样式-上图下字
     */
    public int content_show_open;

    /**
     * 墨凡渠道秘钥名
     */
    public String morefun_secret;

    public String statement_name;


    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        // The base parse runs first and the inherited state flag is tested only afterwards; when
        // state is false no field here changes.
        super.readFromJson(object);
        if(state){
            // optJSONObject yields null both for a missing key and for a non-object value, so
            // either case skips all parsing.
            JSONObject data=object.optJSONObject("data");
            if(data!=null){
                search_thirdparty=data.optInt("search_thirdparty",0);
                open_search_category=data.optInt("open_search_category",0);

                open_search_spider=data.optInt("open_search_spider",0);
                // Plain optString returns an empty string for a missing key, so this field ends up
                // empty rather than null.
                search_spider_name=data.optString("search_spider_name");

                login_play=data.optInt("login_play",0);
                JSONObject placeholder = data.optJSONObject("placeholder");
                if(placeholder!=null){
                    /**
                     * placeholder.h5:url  h5页面loading
                     *          .loading:url  资讯刷新
                     *          .network:url  网络错误
                     *          .noContent:url 无内容
                     */
                    content_show_open=placeholder.optInt("content_show_open",2);
                    mH5LoadImg=placeholder.optString("h5","");
                    loading=placeholder.optString("loading","");
                    network=placeholder.optString("network","");
                    noContent=placeholder.optString("noContent","");
                }
                JSONObject audioBackground = data.optJSONObject("audio_background");
                if(audioBackground !=null){
                    audioBgImage = audioBackground.optString("img","");
                }
                // No default is passed, so a missing or non-numeric value gives 0, which
                // isAutoPlay reports as off.
                auto_play=data.optInt("auto_play");
                JSONObject host = data.optJSONObject("host");
                if(host!=null){
                    member=host.optString("member","");
                    haihe=host.optString("haihe","");
                    cms=host.optString("cms","");
                    vms=host.optString("vms","");
                    hostSpider=host.optString("spider","");
                    cps=host.optString("cps","");
                }
                JSONObject function_switch = data.optJSONObject("function_switch");
                if(function_switch!=null){
                    // Only exactly 1 enables each flag; a missing switch or a value of 2 sets it
                    // false.
                    needInterestLabels = 1==function_switch.optInt("interest_labels",0);
                    needUserBehavior = 1==function_switch.optInt("user_behavior",0);

                }
                JSONArray task = data.optJSONArray("task");
                // An empty array is treated like a missing one, so tasks is not replaced and may
                // stay null.
                if(task!=null && task.length()>0){
                    tasks =new ArrayList<>();
                    for(int i = 0;i<task.length();i++){
                        // optInt gives 0 for an entry that is not a number and cannot be parsed as
                        // one, so ["3","x"] becomes [3, 0].
                        tasks.add(task.optInt(i));
                    }
                }
                JSONObject push_tip = data.optJSONObject("push_tip");
                if(push_tip!=null){
                    push_day=push_tip.optInt("day",0);
                    // openPush is true only when "switch" is 1; push_day becomes 0 when "day" is
                    // absent.
                    openPush= push_tip.optInt("switch",0)==1;
                }
                // Logs the raw "feedback" value as a string before it is read as an object below.
                Log.e("ppp","feedback=="+data.optString("feedback"));
                JSONObject feedback = data.optJSONObject("feedback");
                // An empty "feedback" object is skipped like a missing one, so feedbackLogin keeps
                // its prior value, false on a fresh instance.
                if(feedback!=null && feedback.length()>0){
                    feedbackLogin=feedback.optInt("login",0)==1;
                }
                JSONObject key =data.optJSONObject("key");
                if(key!=null){
                    // Keys read with or without an explicit empty fallback behave the same when
                    // absent: each field becomes an empty string.
                    vms_cdn_key=key.optString("vms_cdn_key");
                    morefun_secret=key.optString("morefun_secret");
                    vms_cdn_iv=key.optString("vms_cdn_iv");
                    cps_access_key=key.optString("cps_access_key");
                    cps_access_secret=key.optString("cps_access_secret");
                    cmc_service_key=key.optString("cmc_service_key");
                    beecloud_app_id=key.optString("beecloud_app_id","");
                    beecloud_app_secret=key.optString("beecloud_app_secret","");
                    pay_weixin_app_id = key.optString("pay_weixin_app_id","");
                }

                JSONObject content_show_position =data.optJSONObject("content_show_position");
                if(content_show_position!=null){
                    // Both values are stored as raw strings, with no check against the alignment
                    // names listed on the field's comment.
                    source_time_align=content_show_position.optString("source_time");
                    title_align=content_show_position.optString("title");
                }

                // Read from "data" itself rather than a nested object, so it is replaced on every
                // successful parse and becomes empty when absent.
                statement_name=data.optString("statement_name");
            }
        }
    }

    /**
     * Returns the list built by the last parse that saw a non-empty task array, or null.
     */
    public List<Integer> getTasks() {
        return tasks;
    }

    public String getmH5LoadImg() {
        return mH5LoadImg;
    }
    public String getHostSpider(){
        return hostSpider;
    }
    private String hostSpider;

    public String getAudioBgImage() {
        return audioBgImage;
    }

    public String getMember() {
        return member;
    }
    public boolean isNeedInterestLabels(){
        return needInterestLabels;
    }

    public boolean isNeedUserBehavior(){
        return needUserBehavior;
    }

    public String getHaihe() {
        return haihe;
    }

    public String getCms() {
        return cms;
    }

    public String getVms() {
        return vms;
    }

    public int getPush_day() {
        return push_day;
    }

    public boolean isOpenPush() {
        return openPush;
    }

    /**
     * False until a parse finds a non-empty "feedback" object whose "login" is 1.
     */
    public boolean getFeedbackLogin() {
        return feedbackLogin;
    }

    public String getCps_access_key() {
        return cps_access_key;
    }

    public String getCps_access_secret() {
        return cps_access_secret;
    }

    public String getCmc_service_key() {
        return cmc_service_key;
    }

    public String getCps() {
        return cps;
    }

    public String getBeecloud_app_id() {
        return beecloud_app_id;
    }

    public String getBeecloud_app_secret() {
        return beecloud_app_secret;
    }

    public String getPay_weixin_app_id() {
        return pay_weixin_app_id;
    }

    public String getLoading() {
        return loading;
    }

    /**
     * The placeholder setters overwrite what readFromJson stored; a later parse with a
     * "placeholder" object replaces them again.
     */
    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNoContent() {
        return noContent;
    }

    public void setNoContent(String noContent) {
        this.noContent = noContent;
    }

    /**
     * Starts empty and is overwritten on each successful parse from "data".
     */
    public String search_spider_name="";
}
