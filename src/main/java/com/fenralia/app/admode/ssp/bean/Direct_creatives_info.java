/*
 * Holds one directly served ad creative and adapts it to IAdResultItem. Most fields are plain
 * setter and getter pairs. setUser_define_content is the one step that derives state: it parses
 * its JSON into creative and images, which getSrcUrl, getAdType, getShowTime, getAdTitle and
 * getImages then read. Until that parse succeeds, creative is null and those getters return null
 * or 0.
 */
package com.fenralia.app.admode.ssp.bean;

import com.fenralia.app.admode.IAdResultItem;

import org.json.JSONObject;

public class Direct_creatives_info implements IAdResultItem {

    //创意信息
    Creative creative;
    //自定义信息
    String[] images;

    private String click_url;
    private int creative_id;
    private int creative_type;
    private String imp_url;
    private int is_dest;
    private int is_download;
    private String thirdparty_ck_monitor_urls;
    private String thirdparty_pv_monitor_urls;
    private String user_define_content;

    public Creative getCreative() {
        return creative;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setCreative_id(int creative_id) {
        this.creative_id = creative_id;
    }

    public int getCreative_id() {
        return creative_id;
    }

    public void setCreative_type(int creative_type) {
        this.creative_type = creative_type;
    }

    public int getCreative_type() {
        return creative_type;
    }

    public void setImp_url(String imp_url) {
        this.imp_url = imp_url;
    }

    public String getImp_url() {
        return imp_url;
    }

    public void setIs_dest(int is_dest) {
        this.is_dest = is_dest;
    }

    public int getIs_dest() {
        return is_dest;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public int getIs_download() {
        return is_download;
    }

    public void setThirdparty_ck_monitor_urls(String thirdparty_ck_monitor_urls) {
        this.thirdparty_ck_monitor_urls = thirdparty_ck_monitor_urls;
    }

    public String getThirdparty_ck_monitor_urls() {
        return thirdparty_ck_monitor_urls;
    }

    public void setThirdparty_pv_monitor_urls(String thirdparty_pv_monitor_urls) {
        this.thirdparty_pv_monitor_urls = thirdparty_pv_monitor_urls;
    }

    public String getThirdparty_pv_monitor_urls() {
        return thirdparty_pv_monitor_urls;
    }

    /**
     * Stores the raw string, then replaces it with the text of the nested "creative" object when
     * the JSON has that key, so getUser_define_content can return a different string than the one
     * passed in. Any parse failure is printed and swallowed, and whatever was assigned before the
     * failing step stays.
     */
    public void setUser_define_content(String user_define_content) {
        this.user_define_content = user_define_content;
        try {
            org.json.JSONObject jsonObject = new JSONObject(user_define_content);
            if (jsonObject.has("creative")){
                this.user_define_content = jsonObject.opt("creative").toString();
            }
            // fastjson parses the possibly narrowed string, so the creative fields may sit either
            // at top level or under "creative".
            this.creative = com.alibaba.fastjson.JSONObject.parseObject(this.user_define_content,Creative.class);
            //解析images，按img_1、img_2…的顺序排列
            org.json.JSONObject img = new JSONObject(user_define_content).optJSONObject("images");
            // Images come from the original argument, not the narrowed string, so "images" must be
            // a top-level key. The array length is the number of keys in images, and slots fill
            // from img_1 upward: keys img_1 and img_2 give two entries, and a missing img_N leaves
            // an empty string from optString.
            int size =  img!= null? img.length():0;
            images= new String[size];
            for (int i =0; i<size;i++){
                images[i] = img.optString("img_" + (i+1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getUser_define_content() {
        return user_define_content;
    }

    @Override
    public String getClickJumpUrl() {
        return getClick_url();
    }

    /**
     * Both the click invoke URL and the show invoke URL return imp_url.
     */
    @Override
    public String getClickInvokeUrl() {
        return getImp_url();
    }

    @Override
    public String getShowInvokeUrl() {
        return getImp_url();
    }

    @Override
    public String getSrcUrl() {
        if (creative != null ) {
            // Types 0 and 1 use the image URL, and every other type uses the animation URL.
            if (creative.getType() == 0 || creative.getType() == 1)
                return creative.getImageUrl();
            else
                return creative.getAnimationUrl();
        }
        return null;
    }

    @Override
    public int getAdType() {
        if (creative != null){
            // A known style label (single, multiple or large image) wins over the creative's type.
            // For example, style "大图" with type 2 reports 10001, while an unknown style returns
            // the type itself.
            if ("单图".equals(creative.getStyle())){
                return 10000;
            }else if ("多图".equals(creative.getStyle())){
                return 10002;
            }else if ("大图".equals(creative.getStyle())){
                return 10001;
            }
            return creative.getType();
        }
        return 0;
    }

    @Override
    public int getShowTime() {
        return creative!= null?creative.getDuration():0;
    }

    @Override
    public String getAdTitle() {
        return creative!= null?creative.getTitle():null;
    }

    @Override
    public String[] getImages() {
        return images;
    }
}
