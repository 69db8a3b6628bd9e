/*
 * Holds what one live-room screen needs as plain mutable fields: stream state, start and end
 * times, an opening advertisement, channel, studio and subscription details, and like, comment and
 * user counts. Each field is private and is reached only through its own getter and setter. No
 * method reads another field, so the setters can be called in any order. Three setters turn null
 * into an empty string: the stream address, the fallback stream address and the advertisement
 * image. The rest store exactly what they get. A field that is never set keeps the Java default,
 * null for strings and 0 for ints.
 */
package cn.priromex.view.video.model;

public class LivePlayModel {

    private String customName;
    /**
     * Kept as a plain int with no range check; the class never interprets it.
     */
    private int    customOpen;//是否显示
    private String customUrl;//定制链接
    /**
     * The setter accepts any int, so values other than 1 and 0 are stored unchanged and the caller
     * must decide how to treat them.
     */
    private int    live_state;//直播状态，1直播中0未开播（即回放）
    /**
     * Kept as the raw string; nothing here parses it or checks it against live_start_time.
     */
    private String live_end_time;//直播结束时间

    /**
     * Null only until setAdvertising_path is first called; after that it is never null.
     */
    private String advertising_path;//广告图片地址
    private int    is_open_live_tab;//是否显示直播贴
    /**
     * No bound is applied, so 0 or a negative value is stored as given.
     */
    private int    advertising_time_length;//开屏广告停留时间
    private int    advertising_skip;
    private String  live_start_time;
    private String studio_picture;//直播间图
    private String user_name;//主播名

    /**
     * Same rule as advertising_path: null until its setter runs, never null afterwards.
     */
    private String studio_broadcast_address ;//视频地址
    private int send_comments_type;//现场配置
    private int channel_id;
    private String channel_name;//频道名字
    /**
     * Same null-to-empty rule as the stream address.
     */
    private String pushed_back_flow_end;//推流结束回切流地址
    private int subscribe_id;
    /**
     * The counters are plain ints with no check on sign or size.
     */
    private int like_num;//喜欢点赞数量
    private int comm_num;//评论数量
    private int user_num;//主播用户数量
    private String subscribe_img;//订阅图片地址
    private String subscribe_name;//订阅名
    private int is_follow ;
    private int total_number;
    private String studio_name;
    private String studio_id;
    private String studiouser;




    public String getStudiouser() {
        return studiouser;
    }

    public void setStudiouser(String studiouser) {
        this.studiouser = studiouser;
    }

    public String getSubscribe_name() {
        return subscribe_name;
    }

    public void setSubscribe_name(String subscribe_name) {
        this.subscribe_name = subscribe_name;
    }

    public String getSubscribe_img() {
        return subscribe_img;
    }

    public void setSubscribe_img(String subscribe_img) {
        this.subscribe_img = subscribe_img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    /**
     * Returns null if the setter was never called; otherwise returns a non-null string, which may
     * be empty.
     */
    public String getPushed_back_flow_end() {
        return pushed_back_flow_end;
    }



    /**
     * A non-null, non-empty value is stored as is, and anything else becomes "". In effect only
     * null is changed: setPushed_back_flow_end(null) stores "", and passing "" also stores "".
     */
    public void setPushed_back_flow_end(String pushed_back_flow_end) {
        if(pushed_back_flow_end!=null && !pushed_back_flow_end.equals(""))
            this.pushed_back_flow_end = pushed_back_flow_end;
        else
            this.pushed_back_flow_end = "";
    }

    public String getStudio_name() {
        return studio_name;
    }

    public void setStudio_name(String studio_name) {
        this.studio_name = studio_name;
    }

    public String getStudio_id() {
        return studio_id;
    }

    public void setStudio_id(String studio_id) {
        this.studio_id = studio_id;
    }

    public int getSend_comments_type() {
        return send_comments_type;
    }

    public void setSend_comments_type(int send_comments_type) {
        this.send_comments_type = send_comments_type;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }



    public String getStudio_broadcast_address() {
        return studio_broadcast_address;
    }

    /**
     * Example: null is stored as "", so a later getStudio_broadcast_address().length() returns 0
     * instead of throwing. A non-empty address is kept unchanged, with no trimming or format
     * check.
     */
    public void setStudio_broadcast_address(String studio_broadcast_address) {
        if(studio_broadcast_address!=null && !studio_broadcast_address.equals(""))
            this.studio_broadcast_address = studio_broadcast_address;
        else
            this.studio_broadcast_address = "";
    }

    /**
     * Returns null only if setAdvertising_path has never been called.
     */
    public String getAdvertising_path() {
        return advertising_path;
    }

    /**
     * Same rule as the other two address setters. A blank string such as " " is not empty, so it
     * is stored as given.
     */
    public void setAdvertising_path(String advertising_path) {
        if(advertising_path!=null && !advertising_path.equals(""))
            this.advertising_path = advertising_path;
        else
            this.advertising_path = "";
    }

    public int getIs_open_live_tab() {
        return is_open_live_tab;
    }

    public void setIs_open_live_tab(int is_open_live_tab) {
        this.is_open_live_tab = is_open_live_tab;
    }

    public int getAdvertising_time_length() {
        return advertising_time_length;
    }

    public void setAdvertising_time_length(int advertising_time_length) {
        this.advertising_time_length = advertising_time_length;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComm_num() {
        return comm_num;
    }

    public void setComm_num(int comm_num) {
        this.comm_num = comm_num;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStudio_picture() {
        return studio_picture;
    }

    public void setStudio_picture(String studio_picture) {
        this.studio_picture = studio_picture;
    }

    public int getAdvertising_skip() {
        return advertising_skip;
    }

    public void setAdvertising_skip(int advertising_skip) {
        this.advertising_skip = advertising_skip;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public String getLive_end_time() {
        return live_end_time;
    }

    public void setLive_end_time(String live_end_time) {
        this.live_end_time = live_end_time;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getCustomOpen() {
        return customOpen;
    }

    public void setCustomOpen(int customOpen) {
        this.customOpen = customOpen;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }


}
