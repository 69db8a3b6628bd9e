/*
 * Keeps one process-wide server configuration, the device's location and a shared placeholder
 * drawable for image loading. A JSON "data" object is read field by field into a fresh
 * ServerAppConfigInfo, and only the finished object replaces the one in force, so
 * getAppServerConfigInfo returns either the previous configuration or the complete new one. Until
 * the first read, callers get an empty configuration whose fields hold their declared defaults:
 * zero, null, empty strings and the default main colour. Nested parts such as the title bar
 * styles, guide images and navigation entries are parsed by their own parse methods within the
 * same pass.
 */
package com.fenralia.app.reslib.enums;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.fenralia.app.reslib.config.NewsDetailStyleConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration as the app-factory server hands it out ("data" of the config answer, or of the config
 * packaged in the assets), and the device's location. getAppServerConfigInfo is the configuration in force.
 */
public class AppFactoryGlobalConfig {
    /**
     * This class neither reads nor writes locationAddress, latitude or longitude; they are public
     * holders for the device's location, with the coordinates starting as empty strings.
     */
    public static Address locationAddress;
    public static String latitude = "";
    public static String longitude = "";
    /**
     * Public and filled lazily; if other code assigns it first, getDefaultImageLoadDrawable
     * returns that drawable instead of creating its own.
     */
    public static Drawable defaultImageLoadDrawable;
    /**
     * Replaced as a whole by initServerConfig rather than refilled, and read through the
     * synchronized getter.
     */
    private static ServerAppConfigInfo serverAppConfigInfo;

    /** The configuration in force; an empty one until a configuration is read. */
    public static synchronized ServerAppConfigInfo getAppServerConfigInfo(Context context) {
        // Creation happens under the class lock, so threads making the first call together all get
        // the same empty instance.
        if (serverAppConfigInfo == null) serverAppConfigInfo = new ServerAppConfigInfo();
        return serverAppConfigInfo;
    }

    /** Reads a configuration ("data") and puts it in force. fromPackage tells it came from the assets. */
    public static synchronized void initServerConfig(JSONObject data, boolean fromPackage, Context context) {
        // Building into a new object and swapping the reference only at the end means a reader
        // never sees a half-filled configuration, and nothing from the previous configuration
        // carries over. Null data still replaces the current configuration with an empty one,
        // because the inner method returns early on null and leaves the defaults.
        ServerAppConfigInfo info = new ServerAppConfigInfo();
        info.initServerConfig(data, fromPackage, context);
        serverAppConfigInfo = info;
    }

    public static Drawable getDefaultImageLoadDrawable() {
        // The first call creates a ColorDrawable of the light grey placeholder; later calls return
        // that same instance, so every placeholder shares one drawable object.
        if (defaultImageLoadDrawable == null) defaultImageLoadDrawable = new ColorDrawable(getDefaultImagLoadBackground());
        return defaultImageLoadDrawable;
    }

    public static int getDefaultImagLoadBackground() {
        // Parsed anew on each call; a six-digit colour gets full alpha, so "#EEEEEE" becomes
        // 0xFFEEEEEE.
        return Color.parseColor("#EEEEEE");
    }

    /**
     * One parsed configuration: the public fields mirror the JSON keys of the same names, while
     * the derived values (mainColor, underLineColor, round, allowShowComment) and the nested
     * styles are worked out in initServerConfig.
     */
    public static class ServerAppConfigInfo {
        /** Values of the "other" configuration that the app reads where no configuration object is at hand. */
        public static class OtherConfig {
            /**
             * These fields are static, so every ServerAppConfigInfo shares them and they survive
             * when a new configuration replaces the old one; initServerConfig does not set them.
             */
            public static boolean isTodayFirst;
            public static int content_show_open;
            public static int search_thirdparty;
            public static int open_search_category;
            public static int open_search_spider;
            public static String search_spider_name = "";
            public static String hostSpider;
            public static String member;
            public static int login_play;
            public static boolean needInterestLabels;
            public static boolean needUserBehavior;
            public static List<Integer> tasks;
            public static boolean openPush;
            public static int push_day;
            public static boolean feedbackLogin;
            public static String morefun_secret;
            public static String vms_cdn_iv;
            public static String vms_cdn_key;
            public static String beecloud_app_id;
            public static String beecloud_app_secret;
            public static String pay_weixin_app_id;
            public static String source_time_align;
            public static String title_align;
            public static String statement_name;
        }

        /** How the title bar of a page kind looks: title_type picks the style, value is its setting. */
        public static class NavigateBarStyle {
            /**
             * A title_type of 0 with a null value means no style was given, which is what parse
             * yields for a missing object.
             */
            private int title_type;
            private String value;

            /**
             * Accepts null and then returns a style with title_type 0 and value null, so the three
             * bar-style getters never return null after a read.
             */
            static NavigateBarStyle parse(JSONObject o) {
                NavigateBarStyle s = new NavigateBarStyle();
                if (o != null) {
                    s.title_type = o.optInt("title_type");
                    // The null fallback keeps value null when the key is absent; the one-argument
                    // optString would give an empty string instead.
                    s.value = o.optString("value", null);
                }
                return s;
            }

            public int getTitle_type() {
                return title_type;
            }

            public String getValue() {
                return value;
            }
        }

        public String ad_host;
        public int ad_type;
        public String android_update_message;
        public String android_update_url;
        public String android_update_versio;
        public String update_url;
        public int is_force;
        public String area_type;
        public String article_summary;
        public String baidu_voice_helper_file;
        public String bar_background_img;
        public String bar_color;
        public int base;
        /**
         * color starts empty so that mainColor keeps its default when no "color" key arrives;
         * frame and content_list_images likewise default to "" rather than null.
         */
        public String color = "";
        public String content_list;
        public String content_list_images = "";
        public String content_list_title;
        public int content_list_title_type;
        public String content_list_video;
        public String content_show;
        public String content_show_top_color;
        public String customDetailNavigateBgColor;
        public String frame = "";
        public String h5LoadImg;
        public int is_ad;
        public int is_area;
        public int is_member;
        public String loading;
        public String loading_img;
        public String network;
        public String audioBgImage;
        public String noContent;
        public int position_id;
        public int show_hit_count;
        public int show_interaction_count;
        public int show_publish_date;
        public int show_source;
        public String starting_img;
        public int starting_img_time;
        public int text_bar_color;
        public int touristSupport;
        public String version;
        public int cancelSupport;
        public String cms;
        public String vms;
        public String spider_cms;
        public int content_show_disclaimer;
        public int content_show_hit_count;
        public int content_show_keyword;
        public int content_show_publish_date;
        public int content_show_responsible_editor;
        public int content_show_source;
        public int first_navigate_style;
        public int listlogoHeight;
        public int listlogoWidth;
        public String navigate_show_selected_color;
        public String navigate_show_selected_type;
        public int navigate_show_size;
        public int navigate_show_spacing;
        public int navigate_show_underline;
        public String navigate_show_underline_color;
        public String navigate_show_unselected_color;
        public String navigate_show_unselected_type;
        /** The colour of the line under the selected channel tab (navigate_show_underline_color). */
        public int underLineColor;
        public String nrl;
        public int open_micro_webview;
        public int show_author;
        public int show_author_bold;
        public String show_author_color;
        public int show_hit_count_bold;
        public String show_hit_count_color;
        public int show_publish_date_bold;
        public String show_publish_date_color;
        public int show_responsible_editor_bold;
        public String show_responsible_editor_color;
        public int show_source_bold;
        public String show_source_color;
        public int video_style;
        /**
         * These start non-null. navigates and the guide lists are replaced only when the JSON has
         * the matching array, while otherFunction and share_poster are always replaced by whatever
         * their parse methods return.
         */
        public List<Navigate> navigates = new ArrayList<>();
        public OtherFunctionBean otherFunction = new OtherFunctionBean();
        public PosterShareBean share_poster = new PosterShareBean();
        public JSONObject politics_list_status_style;
        /**
         * The default brand colour, opaque 0xFFE5322D. It is kept when "color" is missing, empty
         * or unreadable, and it is the status bar fallback in getBar_color.
         */
        public int mainColor = Color.parseColor("#E5322D");
        private List<String> guide_img = new ArrayList<>();
        private JSONArray guide_img_json = new JSONArray();
        private NewsDetailStyleConfig newsDetailConfig = new NewsDetailStyleConfig();
        private NavigateBarStyle imgtxtNewsBar = new NavigateBarStyle();
        private NavigateBarStyle linkNewsBar = new NavigateBarStyle();
        private NavigateBarStyle topicNewsBar = new NavigateBarStyle();
        /**
         * allowShowComment starts true and round starts false; every read rewrites both.
         */
        private boolean allowShowComment = true;
        private boolean round;

        public void initServerConfig(JSONObject data, boolean fromPackage, Context context) {
            // A null object leaves every field at its declared default.
            if (data == null) return;
            // String fields use the current value as their fallback. On a fresh object that is the
            // declared default, so an absent key gives null, or "" for color, content_list_images
            // and frame.
            ad_host = data.optString("ad_host", ad_host);
            // Integer fields use optInt, which converts numeric strings and gives 0 when the key
            // is absent or not a number. For example, "ad_type":"3" yields 3 and "ad_type":"x"
            // yields 0.
            ad_type = data.optInt("ad_type");
            android_update_message = data.optString("android_update_message", android_update_message);
            android_update_url = data.optString("android_update_url", android_update_url);
            android_update_versio = data.optString("android_update_versio", android_update_versio);
            update_url = data.optString("update_url", update_url);
            is_force = data.optInt("is_force");
            area_type = data.optString("area_type", area_type);
            article_summary = data.optString("article_summary", article_summary);
            baidu_voice_helper_file = data.optString("baidu_voice_helper_file", baidu_voice_helper_file);
            bar_background_img = data.optString("bar_background_img", bar_background_img);
            bar_color = data.optString("bar_color", bar_color);
            base = data.optInt("base");
            color = data.optString("color", color);
            content_list = data.optString("content_list", content_list);
            content_list_images = data.optString("content_list_images", content_list_images);
            content_list_title = data.optString("content_list_title", content_list_title);
            content_list_title_type = data.optInt("content_list_title_type");
            content_list_video = data.optString("content_list_video", content_list_video);
            content_show = data.optString("content_show", content_show);
            content_show_top_color = data.optString("content_show_top_color", content_show_top_color);
            customDetailNavigateBgColor = data.optString("customDetailNavigateBgColor", customDetailNavigateBgColor);
            frame = data.optString("frame", frame);
            h5LoadImg = data.optString("h5LoadImg", h5LoadImg);
            is_ad = data.optInt("is_ad");
            is_area = data.optInt("is_area");
            is_member = data.optInt("is_member");
            loading = data.optString("loading", loading);
            loading_img = data.optString("loading_img", loading_img);
            network = data.optString("network", network);
            noContent = data.optString("noContent", noContent);
            position_id = data.optInt("position_id");
            show_hit_count = data.optInt("show_hit_count");
            show_interaction_count = data.optInt("show_interaction_count");
            show_publish_date = data.optInt("show_publish_date");
            show_source = data.optInt("show_source");
            starting_img = data.optString("starting_img", starting_img);
            starting_img_time = data.optInt("starting_img_time");
            text_bar_color = data.optInt("text_bar_color");
            touristSupport = data.optInt("touristSupport");
            version = data.optString("version", version);
            cancelSupport = data.optInt("cancelSupport");
            cms = data.optString("cms", cms);
            vms = data.optString("vms", vms);
            spider_cms = data.optString("spider_cms", spider_cms);
            content_show_disclaimer = data.optInt("content_show_disclaimer");
            content_show_hit_count = data.optInt("content_show_hit_count");
            content_show_keyword = data.optInt("content_show_keyword");
            content_show_publish_date = data.optInt("content_show_publish_date");
            content_show_responsible_editor = data.optInt("content_show_responsible_editor");
            content_show_source = data.optInt("content_show_source");
            first_navigate_style = data.optInt("first_navigate_style");
            listlogoHeight = data.optInt("listlogoHeight");
            listlogoWidth = data.optInt("listlogoWidth");
            navigate_show_selected_color = data.optString("navigate_show_selected_color", navigate_show_selected_color);
            navigate_show_selected_type = data.optString("navigate_show_selected_type", navigate_show_selected_type);
            navigate_show_size = data.optInt("navigate_show_size");
            navigate_show_spacing = data.optInt("navigate_show_spacing");
            navigate_show_underline = data.optInt("navigate_show_underline");
            navigate_show_underline_color = data.optString("navigate_show_underline_color", navigate_show_underline_color);
            navigate_show_unselected_color = data.optString("navigate_show_unselected_color", navigate_show_unselected_color);
            navigate_show_unselected_type = data.optString("navigate_show_unselected_type", navigate_show_unselected_type);
            try {
                // This runs after navigate_show_underline_color is set. Color.parseColor throws
                // NullPointerException for a null string and IllegalArgumentException for an
                // unknown one, both RuntimeExceptions, so a missing or bad colour gives 0 (fully
                // transparent). "#FF0000" gives 0xFFFF0000.
                underLineColor = android.graphics.Color.parseColor(navigate_show_underline_color);
            } catch (RuntimeException e) {
                underLineColor = 0;
            }
            nrl = data.optString("nrl", nrl);
            open_micro_webview = data.optInt("open_micro_webview");
            show_author = data.optInt("show_author");
            show_author_bold = data.optInt("show_author_bold");
            show_author_color = data.optString("show_author_color", show_author_color);
            show_hit_count_bold = data.optInt("show_hit_count_bold");
            show_hit_count_color = data.optString("show_hit_count_color", show_hit_count_color);
            show_publish_date_bold = data.optInt("show_publish_date_bold");
            show_publish_date_color = data.optString("show_publish_date_color", show_publish_date_color);
            show_responsible_editor_bold = data.optInt("show_responsible_editor_bold");
            show_responsible_editor_color = data.optString("show_responsible_editor_color", show_responsible_editor_color);
            show_source_bold = data.optInt("show_source_bold");
            show_source_color = data.optString("show_source_color", show_source_color);
            video_style = data.optInt("video_style");
            // A null or empty color is skipped before parsing. "#1A73E8" sets mainColor to
            // 0xFF1A73E8, while "abc" throws and leaves the default.
            if (!TextUtils.isEmpty(color)) {
                try {
                    mainColor = Color.parseColor(color);
                } catch (IllegalArgumentException e) {
                    // a colour the parser does not read keeps the default
                }
            }
            // Only the exact value 1 turns these on, so "is_round":2 gives false.
            round = data.optInt("is_round") == 1;
            // allow_show_comment defaults to 1, so a configuration without the key still allows
            // comments; an explicit 0 turns them off.
            allowShowComment = data.optInt("allow_show_comment", 1) == 1;
            // optJSONObject gives null when the key is missing or is not an object. The result of
            // each parse call replaces the field's initial object even when the key is missing.
            otherFunction = OtherFunctionBean.parse(data.optJSONObject("other_function"));
            share_poster = PosterShareBean.parse(data.optJSONObject("share_poster"));
            // Kept as the raw JSON object; it becomes null when the key is absent.
            politics_list_status_style = data.optJSONObject("politics_list_status_style");
            newsDetailConfig = NewsDetailStyleConfig.parse(data.optJSONObject("news_detail_config"));
            // A missing key does not break these three reads, because NavigateBarStyle.parse turns
            // null into an empty style.
            imgtxtNewsBar = NavigateBarStyle.parse(data.optJSONObject("imgtxt_news_bar"));
            linkNewsBar = NavigateBarStyle.parse(data.optJSONObject("link_news_bar"));
            topicNewsBar = NavigateBarStyle.parse(data.optJSONObject("topic_news_bar"));
            // guide_img and guide_img_json change only when "guide_img" is an array. The list is
            // then rebuilt with each entry taken as a string, so ["a.png", 3] becomes ["a.png",
            // "3"].
            JSONArray guide = data.optJSONArray("guide_img");
            if (guide != null) {
                // The raw array is kept alongside the string list so callers can use either form;
                // both come from the same read.
                guide_img_json = guide;
                guide_img = new ArrayList<>();
                for (int i = 0; i < guide.length(); i++) guide_img.add(guide.optString(i));
            }
            // Entries that are not JSON objects are skipped, so [{"id":"1"}, "x", {"id":"2"}]
            // yields two Navigate entries. Without a "navigates" array the list stays as it was,
            // which is empty on a fresh object.
            JSONArray navs = data.optJSONArray("navigates");
            if (navs != null) {
                navigates = new ArrayList<>();
                for (int i = 0; i < navs.length(); i++) {
                    JSONObject n = navs.optJSONObject(i);
                    if (n != null) navigates.add(Navigate.parse(n));
                }
            }
        }

        public String getAd_host() {
            return ad_host;
        }

        public int getAd_type() {
            return ad_type;
        }

        public String getAndroid_update_message() {
            return android_update_message;
        }

        public String getAndroid_update_url() {
            return android_update_url;
        }

        public String getAndroid_update_versio() {
            return android_update_versio;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getArea_type() {
            return area_type;
        }

        public String getArticle_summary() {
            return article_summary;
        }

        public String getBaidu_voice_helper_file() {
            return baidu_voice_helper_file;
        }

        public String getBar_background_img() {
            return bar_background_img;
        }

        /** The status bar's colour: bar_color, else the main colour. */
        public int getBar_color() {
            // A null bar_color throws NullPointerException and a bad string throws
            // IllegalArgumentException; the catch handles both, so the status bar falls back to
            // mainColor. The parse runs again on every call.
            try {
                return Color.parseColor(bar_color);
            } catch (Exception e) {
                return mainColor;
            }
        }

        public int getBase() {
            return base;
        }

        public String getColor() {
            return color;
        }

        public String getContent_list() {
            return content_list;
        }

        public String getContent_list_images() {
            return content_list_images;
        }

        public String getContent_list_title() {
            return content_list_title;
        }

        public int getContent_list_title_type() {
            return content_list_title_type;
        }

        public String getContent_list_video() {
            return content_list_video;
        }

        public String getContent_show() {
            return content_show;
        }

        public String getContent_show_top_color() {
            return content_show_top_color;
        }

        public String getCustomDetailNavigateBgColor() {
            return customDetailNavigateBgColor;
        }

        public String getFrame() {
            return frame;
        }

        public String getH5LoadImg() {
            return h5LoadImg;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public int getIs_area() {
            return is_area;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getLoading() {
            return loading;
        }

        public String getLoading_img() {
            return loading_img;
        }

        public String getNetwork() {
            return network;
        }

        public String getNoContent() {
            return noContent;
        }

        public int getPosition_id() {
            return position_id;
        }

        public int getShow_hit_count() {
            return show_hit_count;
        }

        public int getShow_interaction_count() {
            return show_interaction_count;
        }

        public int getShow_publish_date() {
            return show_publish_date;
        }

        public int getShow_source() {
            return show_source;
        }

        public String getStarting_img() {
            return starting_img;
        }

        public int getStarting_img_time() {
            return starting_img_time;
        }

        public int getText_bar_color() {
            return text_bar_color;
        }

        public int getTouristSupport() {
            return touristSupport;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Always a usable colour: either the default or one that parsed successfully.
         */
        public int getMainColor() {
            return mainColor;
        }

        public boolean isRound() {
            return round;
        }

        public boolean isAllowShowComment() {
            return allowShowComment;
        }

        public List<Navigate> getNavigates() {
            return navigates;
        }

        public OtherFunctionBean getOtherFunction() {
            return otherFunction;
        }

        public PosterShareBean getShare_poster() {
            return share_poster;
        }

        /**
         * The live list and objects are returned, not copies, so changing them changes the
         * configuration in force.
         */
        public List<String> getGuide_img() {
            return guide_img;
        }

        public JSONArray getGuide_img_json() {
            return guide_img_json;
        }

        public NewsDetailStyleConfig getNewsDetailConfig() {
            return newsDetailConfig;
        }

        public NavigateBarStyle getImgtxtNewsBar() {
            return imgtxtNewsBar;
        }

        public NavigateBarStyle getLinkNewsBar() {
            return linkNewsBar;
        }

        public NavigateBarStyle getTopicNewsBar() {
            return topicNewsBar;
        }

        /** The address of a launch image in "imgs" (keyed by screen size), or null when it has none. */
        public Object getImagesNewApi(JSONObject imgs, Context context) {
            // Only the "img" key is read; the context and any size keys play no part. An empty or
            // missing "img" gives null rather than "".
            if (imgs == null) return null;
            String url = imgs.optString("img", null);
            return TextUtils.isEmpty(url) ? null : url;
        }
    }
}
