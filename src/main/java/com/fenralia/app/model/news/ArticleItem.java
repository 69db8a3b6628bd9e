/*
 * Holds one news or list entry from server JSON, built by the static parse methods through
 * fastjson, moved between Android components as a Parcelable, and read by list, comment and
 * recommendation code through its interfaces. Some setters derive other fields: setAppCustomParams
 * fills sdkFlag, sdkPara, cmsCustomStyle, movie and zerenbianji, setCustomColumn rebuilds
 * disclaimer, and setHtmlUrl may overwrite type. spider and spider_user mirror each other through
 * their accessors, and extendField caches the object that buildComponent or buildBaoLiaoItem last
 * built. writeToParcel and the Parcel constructor must keep the same field order, and many fields
 * never cross a Parcel.
 */
package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenralia.app.cache.UserRecommend;
import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo;
import com.fenralia.app.model.baoliao.list.list.BaoNiaoListItem;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.interfaces.IAppfacMore;
import com.fenralia.app.model.interfaces.ICommentObj;
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden accessors satisfy the implemented interfaces, so adapters and comment or
 * recommendation code can read the same instance without knowing its concrete type;
 * getGetArticleItem hands back the instance itself.
 */
public class ArticleItem implements Parcelable, Cloneable, IAppfacMore, UserRecommend.KeyWord,
        ICommentObj, ComponenInterFace, ILanmeLor2ListItemInfo , IMenuItemList {
    /**
     * Like subgroup, special, vip_price, pay_tips, is_vip_price, image_counts, SourceImage,
     * share_poster, addUser and the small_procedures fields, detail is not written by
     * writeToParcel, so an item rebuilt from a Parcel has it null.
     */
    private List<String> detail;
    private String cps_id;
    private String PayType;

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public String getCps_id() {
        return cps_id;
    }

    public void setCps_id(String cps_id) {
        this.cps_id = cps_id;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    private String small_procedures_id;
    private String small_procedures_path;

    public String getSmall_procedures_id() {
        return small_procedures_id;
    }

    public void setSmall_procedures_id(String small_procedures_id) {
        this.small_procedures_id = small_procedures_id;
    }

    public String getSmall_procedures_path() {
        return small_procedures_path;
    }

    public void setSmall_procedures_path(String small_procedures_path) {
        this.small_procedures_path = small_procedures_path;
    }
    public String addUser;
    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    private String subgroup;
    private String ReferTarget;
    public String getReferTarget() {
        return ReferTarget;
    }
    /**
     * Returns the first comma-separated piece of ReferTarget as a Long, or 0 when ReferTarget is
     * null or empty; for "123,456" it yields 123. A string made only of commas, such as ",",
     * splits into zero pieces and also yields 0, while a non-numeric first piece makes
     * Long.parseLong throw NumberFormatException to the caller.
     */
    public Long getReferTargetLong() {
        if(!TextUtils.isEmpty(ReferTarget)){
            String[] split = ReferTarget.split(",");
            if(split.length!=0)
                return Long.parseLong(split[0]);
            else
                return 0L;
        }else
            return 0L;
    }
    public void setReferTarget(String referTarget) {
        ReferTarget = referTarget;
    }
    //产品
    private String price;
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }

    private String vip_price;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
    private String pay_tips;
    public String getPay_tips() {
        return pay_tips;
    }

    public void setPay_tips(String pay_tips) {
        this.pay_tips = pay_tips;
    }

    private int is_vip_price;
    /**
     * Only the integer 1 counts as true; 0, 2 or any other value given to setIs_vip_price reads as
     * false.
     */
    public boolean getIs_vip_price() {
        if(is_vip_price==1)
            return true;
        else
            return false;
    }

    public void setIs_vip_price(int is_vip_price) {
        this.is_vip_price = is_vip_price;
    }

    protected String goodsID;
    public String getGoodsID() {
        return goodsID;
    }
    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }
    /**
     * Parcelled with the item, and buildComponent copies it onto the component on every call, so
     * each call hands the component whatever value this field holds at that moment.
     */
    public ShowSwitch mShowSwitch;
    public ShowSwitch getmShowSwitch() {
        return mShowSwitch;
    }
    public void setmShowSwitch(ShowSwitch mShowSwitch) {
        this.mShowSwitch = mShowSwitch;
    }
    /**
     * Returns the single shared DateFormat instance declared below rather than a new formatter, so
     * every caller uses the same object.
     */
    public static SimpleDateFormat getDateFormat() {
        return DateFormat;
    }

    private int image_counts;
    @Override
    public int getImage_counts() {
        return image_counts;
    }

    @Override
    public void setImage_counts(int image_counts) {
        this.image_counts = image_counts;
    }
    public String getSubgroup() {
        return subgroup;
    }

    public void setSubgroup(String subgroup) {
        this.subgroup = subgroup;
    }
    public void setSourceImage(String sourceImage) {
        SourceImage = sourceImage;
    }

    /**
     * Rebuilds items through the protected Parcel constructor; newArray only allocates an array of
     * null slots for the framework.
     */
    public static final  Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel in) {
            return new ArticleItem(in);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };

    public String getSourceImage() {
        return SourceImage;
    }

    private String SourceImage;
    /**
     * Nested items of the same type; not parcelled, so nested items are lost when the item crosses
     * a Parcel.
     */
    private List<ArticleItem> special;
    public List<ArticleItem> getSpecial() {
        return special;
    }
    public void setSpecial(List<ArticleItem> special) {
        this.special = special;
    }
    public String getAttribute() {
        return Attribute;
    }

    public void setAttribute(String attribute) {
        Attribute = attribute;
    }
    private String Attribute;
    /**
     * One static formatter with a year-month-day pattern and the default locale taken at class
     * load time, shared by all instances and returned by getDateFormat.
     */
    public static final SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 作者
     */
    public String Author;

    private String livetype;

    @Override
    public String getLivetype() {
        return livetype;
    }

    @Override
    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }
    //作者logo
    public String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    protected int catalogId;
    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String shareTitle;
    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String shareImage;
    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int is_share;
    public int getIs_share() {
        return is_share;
    }
    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }
    private String ReferCatalogName;

    public String getReferCatalogName() {
        return ReferCatalogName;
    }

    public void setReferCatalogName(String referCatalogName) {
        ReferCatalogName = referCatalogName;
    }

    protected String other;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
    protected List<String> audioUrlList;

    public List<String> getAudioUrlList() {
        return audioUrlList;
    }

    public void setAudioUrlList(List<String> audioUrlList) {
        this.audioUrlList = audioUrlList;
    }
    /**
     * 创建人
     */
    protected Spider spider;
    /**
     * Holds the same kind of object as spider; each accessor pair copies a non-null value into the
     * other field when that one is still null, so code reading either name sees the creator once
     * any of the two is set.
     */
    protected Spider spider_user;

    /**
     * When only spider is set, copies it into spider_user before returning it, so this getter
     * changes state; once both are set, each is returned on its own and they may differ.
     */
    @Override
    public Spider getSpider_user() {
        if(spider!=null&&spider_user==null){
            spider_user = spider;
            return spider;
        }
        return spider_user;
    }

    /**
     * Fills spider too when it is still empty, but never overwrites an existing spider; passing
     * null sets spider_user to null while spider keeps its value, and the next getSpider_user call
     * copies spider back.
     */
    @Override
    public void setSpider_user(Spider spider_user) {
        if(spider_user!=null&&spider==null){
            spider = spider_user;
        }
        this.spider_user = spider_user;
    }
    public Share_poster share_poster;

    public Share_poster getShare_poster() {
        return share_poster;
    }

    public void setShare_poster(Share_poster share_poster) {
        this.share_poster = share_poster;
    }

    /**
     * Defaults to 1 and is parcelled, so an item parsed from JSON without this key keeps 1 rather
     * than 0.
     */
    protected int showreadingcountflag = 1;
    public int getShowreadingcountflag() {
        return showreadingcountflag;
    }
    public void setShowreadingcountflag(int showreadingcountflag) {
        this.showreadingcountflag = showreadingcountflag;
    }

    /**
     * Follows the same default-of-1 rule as showreadingcountflag.
     */
    protected int tagsflag = 1;
    @Override
    public int getTagsflag() {
        return tagsflag;
    }
    @Override
    public void setTagsflag(int tagsflag) {
        this.tagsflag = tagsflag;
    }
    private String android_scheme ;

    public String getAndroid_scheme() {
        return android_scheme;
    }

    public void setAndroid_scheme(String android_scheme) {
        this.android_scheme = android_scheme;
    }
    private String android_download;

    public String getAndroid_download() {
        return android_download;
    }

    public void setAndroid_download(String android_download) {
        this.android_download = android_download;
    }

    protected CustomColumns customColumns;

    public CustomColumns getCustomColumns() {
        return customColumns;
    }

    public void setCustomColumns(CustomColumns customColumns) {
        this.customColumns = customColumns;
    }
    protected List<String> keyword;

    @Override
    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    /**
     * Mirror of getSpider_user: when only spider_user is set it is copied into spider and
     * returned, so even after setSpider(null) this can return a non-null creator taken from
     * spider_user.
     */
    public Spider getSpider() {
        if(spider_user!=null&&spider==null){
            spider = spider_user;
            return spider_user;
        }
        return spider;
    }

    /**
     * Also fills spider_user when it is still null, leaving an existing spider_user alone; the
     * assignment to spider itself always happens, null included.
     */
    public void setSpider(Spider spider) {
        if(spider!=null&&spider_user==null){
            spider_user = spider;
        }
        this.spider = spider;
    }

    protected Disclaimer disclaimer;

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String text_audio_url;

    public String sdkFlag;
    public String sdkPara;

    public String getSdkFlag() {
        return sdkFlag;
    }

    public String getSdkPara() {
        return sdkPara;
    }

    /**
     * Scans the comma-separated Attribute for an exact "dubbing" entry; "top,dubbing" gives true,
     * while " dubbing" with a space, "Dubbing", null or empty text give false. The isDubbing local
     * is never changed, so falling out of the loop returns false.
     */
    public boolean isDubbing() {
        boolean isDubbing = false;
        if (TextUtils.isEmpty(Attribute)) {
            return false;
        }
            String[] split = Attribute.split(",");
        if (split.length==0)
            return false;
        else {
            for (String s : split) {
                if("dubbing".equals(s))
                    return true;
                else
                    continue;
            }
        }
        return isDubbing;
    }

    /**
     * isFromTop, isSspVideoStyle and isBigImageStyle are not parcelled and read false on an item
     * rebuilt from a Parcel, whereas chatRoomOpen below is parcelled.
     */
    public boolean isFromTop = false;
    private boolean isSspVideoStyle = false;
    public boolean isBigImageStyle = false;
    /*
   是否启用聊天室功能
     */
    public int chatRoomOpen = 0;
    /*
    * 是否来自组件跳转
    * */
    protected int fromComponent = 0;

    public int getFromComponent() {
        return fromComponent;
    }

    public void setFromComponent(int fromComponent) {
        this.fromComponent = fromComponent;
    }
    /**
     * parse(String) removes the content key only from orginDataObject; content itself is still set
     * on the item, and toString prints it in full, so that string can be long.
     */
    protected String url, content;
    /**
     * 评论数
     */
    private long commentCount;
    /**
     * 内容附加图
     */
    protected String image;
    // 视频的图片
    protected String video_logo;

    public String getVideo_logo() {
        return video_logo;
    }

    public void setVideo_logo(String video_logo) {
        this.video_logo = video_logo;
    }

    /**视频类型*/
    protected String videoType;
    /**视频ID*/
    protected String vid;
    private String prop4;
    protected String prop2;
    /**父ID*/
    protected String parentId;

    protected String listPic;
    /*组新闻列表大图(幻灯图)*/
    protected String slidePic;
    protected String htmlUrl;
    /*视频播放地址*/
    protected String video;

    protected String audio;
    protected String audio_logo;
    protected String audio_title;


    /*发布日期*/
    protected String publishdate = "";
    /**
     * 是否允许评论 0：否， 1：是
     */
    protected String isComment;
    /*有没有广告*/
    protected int isAdvertisement;
    /*有没有弹幕 0否1是*/
    protected int isBarrage;
    /*是否允许点赞*/
    private int isSupport;
    /*点赞、踩数量*/
    private long supportCount;

    /**
     * Public and parcelled; nothing here derives it from supportCount or commentCount.
     */
    public long interactionCount;

    public long getInteractionCount() {
        return interactionCount;
    }

    public void setInteractionCount(long interactionCount) {
        this.interactionCount = interactionCount;
    }

    /*来源ID*/
    protected String ReferSourceID;

    public String getReferSourceID() {
        return ReferSourceID;
    }

    public void setReferSourceID(String referSourceID) {
        ReferSourceID = referSourceID;
    }

    /*打标签*/
    protected Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * isSelect, isTime, showCheckbox, isCurrentPlay and isPlayNow are skipped by writeToParcel, so
     * they return to false after a Parcel round trip.
     */
    public boolean isSelect = false;

    /**
     * Set only by parse(JSONObject), to the full JSON text; parse(String) leaves it null, and it
     * is not parcelled.
     */
    public String orginData;

    /**
     * Parsed JSON of the item and the source that buildBaoLiaoItem converts. parse(String) stores
     * a copy without the content key, whereas parse(JSONObject) stores the caller's own object
     * with content included.
     */
    public JSONObject orginDataObject;
    public boolean isTime;


    protected CMSFieldStyle cmsCustomStyle;
    //设置是否显示复选框
    public boolean showCheckbox = false;

    public boolean isCurrentPlay = false;

    public boolean isPlayNow;//是否是当前播放的audio

    /**
     * Leaves every field at its declared default: showreadingcountflag and tagsflag at 1, linkNews
     * and onlyTitle true, publishdate empty and redirectUrl at its initial string.
     */
    public ArticleItem() {
    }

    AppCustomMovie movie;

    /**
     * Prints most fields, including orginData, orginDataObject and content, and reads movie and
     * title directly, so it neither creates a movie nor turns a null title into an empty string as
     * the getters do.
     */
    @Override
    public String toString() {
        return "ArticleItem{" +
                "orginData='" + orginData + '\'' +
                ", orginDataObject=" + orginDataObject +
                ", id=" + id +
                ", catalogId=" + catalogId +
                ", ReferTarget='" + ReferTarget + '\'' +
                ", price='" + price + '\'' +
                ", isCurrentPlay=" + isCurrentPlay +
                ", showCheckbox=" + showCheckbox +
                ", isSelect=" + isSelect +
                ", isTime=" + isTime +
                ", text_audio_url='" + text_audio_url + '\'' +
                ", detail=" + detail +
                ", isFromTop=" + isFromTop +
                ", isSspVideoStyle=" + isSspVideoStyle +
                ", isBigImageStyle=" + isBigImageStyle +
                ", chatRoomOpen=" + chatRoomOpen +
                ", cps_id='" + cps_id + '\'' +
                ", PayType='" + PayType + '\'' +
                ", small_procedures_id='" + small_procedures_id + '\'' +
                ", small_procedures_path='" + small_procedures_path + '\'' +
                ", vip_price='" + vip_price + '\'' +
                ", pay_tips='" + pay_tips + '\'' +
                ", is_vip_price=" + is_vip_price +
                ", goodsID='" + goodsID + '\'' +
                ", mShowSwitch=" + mShowSwitch +
                ", Author='" + Author + '\'' +
                ", livetype='" + livetype + '\'' +
                ", avatar='" + avatar + '\'' +
                ", author='" + author + '\'' +
                ", image_counts=" + image_counts +
                ", subgroup='" + subgroup + '\'' +
                ", SourceImage='" + SourceImage + '\'' +
                ", special=" + special +
                ", Attribute='" + Attribute + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareImage='" + shareImage + '\'' +
                ", is_share=" + is_share +
                ", cid=" + cid +
                ", type=" + type +
                ", other='" + other + '\'' +
                ", ReferCatalogName='" + ReferCatalogName + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", summary='" + summary + '\'' +
                ", icon='" + icon + '\'' +
                ", video_logo='" + video_logo + '\'' +
                ", fromComponent=" + fromComponent +
                ", hitCount=" + hitCount +
                ", ReferName='" + ReferName + '\'' +
                ", linkNews=" + linkNews +
                ", onlyTitle=" + onlyTitle +
                ", AppCustomParams='" + AppCustomParams + '\'' +
                ", zerenbianji='" + zerenbianji + '\'' +
                ", cmsCustomStyle=" + cmsCustomStyle +
                ", customColumn='" + customColumn + '\'' +
                ", disclaimer=" + disclaimer +
                ", keyword=" + keyword +
                ", spider=" + spider +
                ", spider_user=" + spider_user +
                ", customColumns=" + customColumns +
                ", share_poster=" + share_poster +
                ", showreadingcountflag=" + showreadingcountflag +
                ", tagsflag=" + tagsflag +
                ", android_scheme='" + android_scheme + '\'' +
                ", android_download='" + android_download + '\'' +
                ", sdkFlag='" + sdkFlag + '\'' +
                ", sdkPara='" + sdkPara + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_abstract='" + share_abstract + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", commentCount=" + commentCount +
                ", commentCount_format='" + commentCount_format + '\'' +
                ", hitCount_format='" + hitCount_format + '\'' +
                ", image='" + image + '\'' +
                ", videoType='" + videoType + '\'' +
                ", vid='" + vid + '\'' +
                ", prop4='" + prop4 + '\'' +
                ", prop2='" + prop2 + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", parentId='" + parentId + '\'' +
                ", listPic='" + listPic + '\'' +
                ", slidePic='" + slidePic + '\'' +
                ", htmlUrl='" + htmlUrl + '\'' +
                ", video='" + video + '\'' +
                ", audio='" + audio + '\'' +
                ", audio_logo='" + audio_logo + '\'' +
                ", audio_title='" + audio_title + '\'' +
                ", wechatUrl='" + wechatUrl + '\'' +
                ", extendField=" + extendField +
                ", publishdate='" + publishdate + '\'' +
                ", publishdate_format='" + publishdate_format + '\'' +
                ", isComment='" + isComment + '\'' +
                ", isAdvertisement=" + isAdvertisement +
                ", isBarrage=" + isBarrage +
                ", isSupport=" + isSupport +
                ", supportCount=" + supportCount +
                ", interactionCount=" + interactionCount +
                ", ReferSourceID='" + ReferSourceID + '\'' +
                ", tag=" + tag +
                ", isCustomTitileFlag=" + isCustomTitileFlag +
                ", isPlayNow=" + isPlayNow +
                ", movie=" + movie +
                '}';
    }

    public int getIsAdvertisement() {
        return isAdvertisement;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setIsAdvertisement(int isAdvertisement) {
        this.isAdvertisement = isAdvertisement;
    }

    public int getIsBarrage() {
        return isBarrage;
    }

    public void setIsBarrage(int isBarrage) {
        this.isBarrage = isBarrage;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    @Override
    public long getSupportCount() {
        return supportCount;
    }

    @Override
    public void setSupportCount(long supportCount) {
        this.supportCount = supportCount;
    }

    /**
     * The only value equals compares, so any two items with the same id, 0 included, count as
     * equal.
     */
    protected long id;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    protected int cid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    protected int type;

    private String title;

    /**
     * Never returns null: a null or empty title reads as "", though the field itself keeps null
     * and is parcelled as null.
     */
    @Override
    public String getTitle() {
        if (TextUtils.isEmpty(title))
            return "";
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    protected String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    protected String logo;

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * refername, Refername and referName are three separate fields that getReferName only falls
     * back on; writeToParcel writes only ReferName, so values held in these three do not survive a
     * Parcel.
     */
    protected String refername;

    public void setRefername(String refername) {
        this.refername = refername;
    }

    protected String Refername;
    protected String referName;
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getCommentCount() {
        return commentCount;
    }

    @Override
    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String getProp4() {
        return prop4;
    }

    @Override
    public void setProp4(String prop4) {
        this.prop4 = prop4;
    }

    public String getProp2() {
        return prop2;
    }

    public void setProp2(String prop2) {
        this.prop2 = prop2;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getListPic() {
        return listPic;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public String getSlidePic() {
        return slidePic;
    }

    public void setSlidePic(String slidePic) {
        this.slidePic = slidePic;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    /**
     * Besides storing the URL, any non-empty value containing "http" anywhere sets type to
     * 1008611, replacing the earlier type; a later setType call replaces it again, so the final
     * type depends on call order. A null or empty URL leaves type untouched.
     */
    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
        if (!TextUtils.isEmpty(htmlUrl)) {
            if (htmlUrl.contains("http")) {
                type = 1008611;
            }
        }
    }

    /**
     * For type 5 with a null or empty video, stores "{}" in the field before returning it, so the
     * getter changes state and a later writeToParcel writes "{}" instead of null; other types get
     * the raw value, null included.
     */
    public String getVideo() {
        if(type==5&&TextUtils.isEmpty(video))
            video="{}";
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_logo() {
        return audio_logo;
    }

    public void setAudio_logo(String audio_logo) {
        this.audio_logo = audio_logo;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    /**
     * A null or empty publishdate reads as "", so callers never get null here.
     */
    public String getPublishdate() {
        if (TextUtils.isEmpty(publishdate)) {
            return "";
        }
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }
    protected String publishdate_format;

    public String getPublishdate_format() {
        return publishdate_format;
    }

    public void setPublishdate_format(String publishdate_format) {
        this.publishdate_format = publishdate_format;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Also the cache slot for buildComponent and buildBaoLiaoItem, so setting it replaces whatever
     * object they cached.
     */
    public Object getExtendField() {
        return extendField;
    }

    public void setExtendField(Object extendField) {
        this.extendField = extendField;
    }

    /*扩展视为,对于业务而言这个字段可以由业务逻辑赋值 如 组件的话 可以把解析后的组件样式对象赋值*/
    public Object extendField;

    /**
     * Null or empty reads as "0", matching what setIsComment stores; the Parcel constructor
     * assigns the raw string, so this fallback covers items rebuilt with a null flag.
     */
    public String getIsComment() {
        if (TextUtils.isEmpty(isComment))
            return "0";
        return isComment;
    }

    /**
     * True only for the exact string "1"; "0", "2", " 1" or a missing value all forbid commenting.
     * Being final, subclasses cannot change this rule.
     */
    public final boolean canComment(){
        return "1".equals(getIsComment()) ;
    }

    /**
     * Turns null or empty input into "0", so the stored flag is either "0" or the caller's
     * non-empty string.
     */
    public void setIsComment(String isComment) {
        this.isComment = TextUtils.isEmpty(isComment) ? "0"
                : isComment;
    }

    protected String commentCount_format;

    public String getCommentCount_format() {
        return commentCount_format;
    }

    public void setCommentCount_format(String commentCount_format) {
        this.commentCount_format = commentCount_format;
    }

    protected String hitCount_format;

    public String getHitCount_format() {
        return hitCount_format;
    }

    public void setHitCount_format(String hitCount_format) {
        this.hitCount_format = hitCount_format;
    }

    protected long hitCount;

    @Override
    public long getHitCount() {
        return hitCount;
    }

    @Override
    public void setHitCount(long hitCount) {
        this.hitCount = hitCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    protected String icon;

    /**
     * Tries ReferName, then referName, refername and Refername, returning the first non-empty one;
     * with ReferName empty and refername "Daily" it yields "Daily". If all four are empty it
     * returns ReferName as it is, which may be null or "".
     */
    public String getReferName() {
        if (!TextUtils.isEmpty(ReferName))
            return ReferName;
        else {
            if (!TextUtils.isEmpty(referName))
                return referName;
            if (!TextUtils.isEmpty(refername))
                return refername;
            if (!TextUtils.isEmpty(Refername))
                return Refername;
            return ReferName;
        }
    }

    public void setReferName(String referName) {
        ReferName = referName;
    }

    protected String ReferName;

    /**
     * Both default to true and are parcelled as one byte each, 1 for true and 0 for false.
     */
    protected boolean linkNews = true;
    protected boolean onlyTitle = true;
    protected String AppCustomParams;
    /**
     * Not parcelled, so it reads false on an item rebuilt from a Parcel.
     */
    public boolean isCustomTitileFlag;

    public boolean isLinkNews() {
        return linkNews;
    }

    public void setLinkNews(boolean linkNews) {
        this.linkNews = linkNews;
    }

    public boolean isOnlyTitle() {
        return onlyTitle;
    }

    public void setOnlyTitle(boolean onlyTitle) {
        this.onlyTitle = onlyTitle;
    }

    protected String customColumn;
    //责任编辑
    public String zerenbianji;

    public String getZerenbianji() {
        return zerenbianji;
    }

    public void setZerenbianji(String zerenbianji) {
        this.zerenbianji = zerenbianji;
    }

    public String getCustomColumn() {
        return customColumn;
    }

    /**
     * Keeps the raw string, then rebuilds disclaimer from its "disclaimer" object. Text that is
     * not a JSON object throws in the JSONObject constructor, which the catch only logs, so
     * disclaimer keeps its old value.
     */
    public void setCustomColumn(String customColumn) {
        this.customColumn = customColumn;
        try {
            JSONObject jsonObject = new JSONObject(customColumn);
            JSONObject disclaimer = jsonObject.optJSONObject("disclaimer");
            // The new Disclaimer is assigned before the nested object is read, so when the
            // "disclaimer" key is missing, optJSONObject returns null, the next line throws
            // NullPointerException into the catch, and disclaimer is left as an empty Disclaimer
            // rather than its old value.
            this.disclaimer = new Disclaimer();
            this.disclaimer.setName(disclaimer.optString("name",""));
            this.disclaimer.setValue(disclaimer.optString("value",""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAppCustomParams() {
        return AppCustomParams;
    }

    /**
     * Stores the raw string and derives cmsCustomStyle, sdkFlag, sdkPara, movie and zerenbianji
     * from it. Null or empty input clears only cmsCustomStyle and returns, leaving the other
     * derived fields as they were.
     */
    public void setAppCustomParams(String appCustomParams) {
        this.AppCustomParams = appCustomParams;
        if (TextUtils.isEmpty(appCustomParams)) {
            cmsCustomStyle = null;
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(AppCustomParams);
            // sdkInfo is optional; without it sdkFlag and sdkPara keep their earlier values, and
            // with it each missing key becomes "".
            JSONObject sdkObject = jsonObject.optJSONObject("sdkInfo");
            if (sdkObject != null) {
                sdkFlag = sdkObject.optString("sdkFlag", "");
                sdkPara = sdkObject.optString("sdkPara", "");
            }
            JSONObject object = jsonObject.optJSONObject("customStyle");
            // customStyle is read without a null check, so JSON lacking that object throws here;
            // the catch then sets cmsCustomStyle to null, and the movie block below is never
            // reached.
            int type = object.optInt("type", 0);
            JSONArray imgPath = object.optJSONArray("imgPath");
            // A type of 0, or a missing type, means no custom style; any other value builds a
            // style carrying that type and the image paths, so type 2 with ["a.png","b.png"] gives
            // a style with two paths.
            if (type == 0) {
                cmsCustomStyle = null;
            } else {
                cmsCustomStyle = new CMSFieldStyle();
                cmsCustomStyle.type = type;
                // Clears imgPath before filling it; the loop guard also covers a missing imgPath
                // array, which leaves the list empty.
                cmsCustomStyle.imgPath.clear();
                for (int i = 0; imgPath != null && i < imgPath.length(); i++) {
                    String img = imgPath.optString(i, "");
                    cmsCustomStyle.imgPath.add(img);
                }
            }
            // Only a present movie object replaces movie and zerenbianji; zerenbianji becomes ""
            // when that key is absent, and isStudyContent defaults to "0" while the other movie
            // fields default to "".
            JSONObject movieJson = jsonObject.optJSONObject("movie");
            if (movieJson!=null) {
                zerenbianji = movieJson.optString("zerenbianji");
                movie = new AppCustomMovie();
                movie.setEnName(movieJson.optString("enName",""));
                movie.setMvTime(movieJson.optString("mvTime",""));
                movie.setYear(movieJson.optString("year",""));
                movie.setAudioplayerImagePath(movieJson.optString("audioplayerImagePath", ""));
                movie.setShareThumbnail(movieJson.optString("shareThumbnail", ""));
                movie.setShareTitle(movieJson.optString("shareTitle", ""));
                movie.setShareSummary(movieJson.optString("shareSummary", ""));
                movie.setIsStudyContent(movieJson.optString("isStudyContent", "0"));
            }
        } catch (Exception e) {
            // Any parse failure, malformed text included, clears cmsCustomStyle, while fields
            // already assigned earlier in the try keep the values they received before the
            // failure.
            cmsCustomStyle = null;
        }
    }

    /**
     * Creates and stores an empty AppCustomMovie on first access when none exists, so it never
     * returns null; toString and writeToParcel read the field directly and may still see null.
     */
    public AppCustomMovie getMovie() {
        if(movie==null){
            movie=new AppCustomMovie();
        }
        return movie;
    }

    /**
     * A null argument is swapped for an empty AppCustomMovie, so this setter never leaves movie
     * null.
     */
    public void setMovie(AppCustomMovie movie) {
        if(movie==null)
            movie=new AppCustomMovie();
        this.movie = movie;
    }

    public CMSFieldStyle getCmsCustomStyle() {
        return cmsCustomStyle;
    }

    public void setCmsCustomStyle(CMSFieldStyle cmsCustomStyle) {
        this.cmsCustomStyle = cmsCustomStyle;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
     * reordering a read without the matching write shifts every later value. Fields that
     * writeToParcel skips stay at their declared defaults.
     */
    protected ArticleItem(Parcel in) {
        id = in.readLong();
        catalogId = in.readInt();
        cid = in.readInt();
        type = in.readInt();
        title = in.readString();
        ReferCatalogName = in.readString();
        logo = in.readString();
        summary = in.readString();
        icon = in.readString();
        fromComponent = in.readInt();
        hitCount = in.readLong();
        ReferName = in.readString();
        linkNews = in.readByte() != 0;
        onlyTitle = in.readByte() != 0;
        // Going through the setter derives cmsCustomStyle, sdkFlag, sdkPara, movie and zerenbianji
        // from the stored JSON; sdkPara, sdkFlag and movie are then overwritten by values read
        // further down, so only cmsCustomStyle and zerenbianji keep the derived values.
        setAppCustomParams(in.readString());
        // Assigned directly instead of through setCustomColumn, so disclaimer is not rebuilt and
        // stays null after a Parcel round trip.
        customColumn = in.readString();
        share_title = in.readString();
        share_abstract = in.readString();
        url = in.readString();
        content = in.readString();
        commentCount = in.readLong();
        image = in.readString();
        videoType = in.readString();
        vid = in.readString();
        prop4 = in.readString();
        prop2 = in.readString();
        parentId = in.readString();
        listPic = in.readString();
        slidePic = in.readString();
        // Also assigned directly, so setHtmlUrl's type override does not run and the type read
        // earlier stays as it was written.
        htmlUrl = in.readString();
        video = in.readString();
        audio = in.readString();
        audio_logo = in.readString();
        audio_title = in.readString();
        publishdate = in.readString();
        isComment = in.readString();
        isAdvertisement = in.readInt();
        isBarrage = in.readInt();
        isSupport = in.readInt();
        supportCount = in.readLong();
        interactionCount = in.readLong();
        ReferSourceID = in.readString();
        // Uses this class's loader so that tag values of app-defined types written by writeValue
        // can be rebuilt.
        tag = in.readValue(ArticleItem.class.getClassLoader());
        video_logo = in.readString();
        sdkPara = in.readString();
        sdkFlag = in.readString();
        Author = in.readString();
        livetype = in.readString();
        avatar =in.readString();
        shareTitle = in.readString();
        shareImage = in.readString();
        is_share = in.readInt();
        spider = in.readParcelable(Spider.class.getClassLoader());
        customColumns = in.readParcelable(CustomColumns.class.getClassLoader());
        movie = in.readParcelable(AppCustomMovie.class.getClassLoader());
        wechatUrl = in.readString();
        keyword = in.createStringArrayList();
        audioUrlList = in.createStringArrayList();
        Attribute=in.readString();
        mShowSwitch=in.readParcelable(ShowSwitch.class.getClassLoader());
        redirectUrl = in.readString();
        publishdate_format = in.readString();
        goodsID = in.readString();
        price = in.readString();
        text_audio_url = in.readString();
        hitCount_format = in.readString();
        commentCount_format = in.readString();
        android_scheme = in.readString();
        android_download = in.readString();
        ReferTarget = in.readString();
        PayType = in.readString();
        cps_id =in.readString();
        author = in.readString();
        tagsflag = in.readInt();
        showreadingcountflag = in.readInt();
        chatRoomOpen = in.readInt();
        // Read last and separately from spider, so the two come back as distinct objects even when
        // both fields referred to one object before writing; a status set later through one no
        // longer shows in the other.
        spider_user = in.readParcelable(Spider.class.getClassLoader());
    }

    /**
     * Object.clone makes a shallow copy, so lists, creator objects, movie, tag and extendField are
     * shared with the original; if cloning throws, the original instance itself is returned
     * instead of a copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Exception cloneNotSupportedException) {
            cloneNotSupportedException.printStackTrace();
        }
        return this;
    }

    /**
     * 客户端自定义分享字段
     */
    public String share_title;
    public String share_abstract;

    public String getShare_abstract() {
        return share_abstract;
    }

    public void setShare_abstract(String share_abstract) {
        this.share_abstract = share_abstract;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Non-null initial value that stays until the server value or setRedirectUrl replaces it, and
     * is parcelled as it is.
     */
    private String redirectUrl = "aaaaa";

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }

    protected String wechatUrl;

    /**
     * Converts the object to text and parses it through parse(String), then replaces orginData
     * with the full text and orginDataObject with the caller's own object, so unlike parse(String)
     * the stored object still holds content and later changes to it are visible here.
     */
    public static ArticleItem parse(JSONObject jsonObject) {
        ArticleItem result = parse("" + jsonObject);
        result.orginData = "" + jsonObject;
        result.orginDataObject = jsonObject;
        return result;
    }

    /**
     * fastjson creates the item and fills it through its setters, so derived fields such as
     * cmsCustomStyle, disclaimer and a type set by setHtmlUrl are computed during parsing.
     * orginDataObject is then a separately parsed copy; if org.json rejects the text, the
     * exception is only logged and orginDataObject stays null.
     */
    public static ArticleItem parse(String jsonText) {
        ArticleItem result = com.alibaba.fastjson.JSONObject.parseObject(jsonText, ArticleItem.class);
        result.orginData = null;
        try {
            JSONObject root = new JSONObject(jsonText);
            // Only the stored copy loses content; the item's own content field was already filled
            // by fastjson.
            root.remove("content");
            result.orginDataObject = root;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; both sides must change
     * together, and fields not written here reappear at their defaults on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(catalogId);
        dest.writeInt(cid);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(ReferCatalogName);
        dest.writeString(logo);
        dest.writeString(summary);
        dest.writeString(icon);
        dest.writeInt(fromComponent);
        dest.writeLong(hitCount);
        dest.writeString(ReferName);
        dest.writeByte((byte) (linkNews ? 1 : 0));
        dest.writeByte((byte) (onlyTitle ? 1 : 0));
        dest.writeString(AppCustomParams);
        dest.writeString(customColumn);
        dest.writeString(share_title);
        dest.writeString(share_abstract);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeLong(commentCount);
        dest.writeString(image);
        dest.writeString(videoType);
        dest.writeString(vid);
        dest.writeString(prop4);
        dest.writeString(prop2);
        dest.writeString(parentId);
        dest.writeString(listPic);
        dest.writeString(slidePic);
        dest.writeString(htmlUrl);
        dest.writeString(video);
        dest.writeString(audio);
        dest.writeString(audio_logo);
        dest.writeString(audio_title);
        dest.writeString(publishdate);
        dest.writeString(isComment);
        dest.writeInt(isAdvertisement);
        dest.writeInt(isBarrage);
        dest.writeInt(isSupport);
        dest.writeLong(supportCount);
        dest.writeLong(interactionCount);
        dest.writeString(ReferSourceID);
        // Parcel.writeValue accepts only types Parcel knows, so a tag of any other type makes
        // writing fail with a RuntimeException.
        dest.writeValue(tag);
        dest.writeString(video_logo);
        dest.writeString(sdkPara);
        dest.writeString(sdkFlag);
        dest.writeString(Author);
        dest.writeString(livetype);
        dest.writeString(avatar);
        dest.writeString(shareTitle);
        dest.writeString(shareImage);
        dest.writeInt(is_share);
        // spider and spider_user are written as separate Parcelables, and the reading side
        // restores each from its matching position.
        dest.writeParcelable(spider,flags);
        dest.writeParcelable(customColumns,flags);
        dest.writeParcelable(movie,flags);
        dest.writeString(wechatUrl);
        dest.writeStringList(keyword);
        dest.writeStringList(audioUrlList);
        dest.writeString(Attribute);
        dest.writeParcelable(mShowSwitch,flags);
        dest.writeString(redirectUrl);
        dest.writeString(publishdate_format);
        dest.writeString(goodsID);
        dest.writeString(price);
        dest.writeString(text_audio_url);
        dest.writeString(hitCount_format);
        dest.writeString(commentCount_format);
        dest.writeString(android_scheme);
        dest.writeString(android_download);
        dest.writeString(ReferTarget);
        dest.writeString(PayType);
        dest.writeString(cps_id);
        dest.writeString(author);
        dest.writeInt(tagsflag);
        dest.writeInt(showreadingcountflag);
        dest.writeInt(chatRoomOpen);
        dest.writeParcelable(spider_user, flags);
    }

    /**
     * Separate from Author, which getAuthor and setAuthor use; this lowercase field has no
     * accessor here but is parcelled and printed by toString.
     */
    public String author;


    /*
    由 subgroup 解析出组件对象，并缓存到 extendField
     */
    public ComponentItem buildComponent() {
        ComponentItem componentItem;
        // Reuses a ComponentItem already cached in extendField; any other object there, such as a
        // BaoNiaoListItem, is replaced by a new component.
        if (extendField != null && extendField instanceof ComponentItem) {
            componentItem = (ComponentItem) extendField;
        } else {
            componentItem = new ComponentItem();
            try {
                // A null or malformed subgroup throws inside the try, and the empty catch drops
                // the error, leaving an unparsed component.
                componentItem.parse(new JSONObject(getSubgroup()));
            } catch (Exception e) {
            } finally {
                // The finally block caches the component even after a failed parse, so later calls
                // return that same component without retrying subgroup.
                extendField = componentItem;
            }
        }
        // Reassigned on every call, cached or new, so the component carries whatever mShowSwitch
        // holds at the time of the call.
        componentItem.mShowSwitch=mShowSwitch;
        return componentItem;
    }
    /**
     * Caches into the same extendField as buildComponent, so alternating the two builders discards
     * and rebuilds each time; the result reflects orginDataObject rather than the item's current
     * field values.
     */
    public BaoNiaoListItem buildBaoLiaoItem(){
        BaoNiaoListItem componentItem;
        if (extendField != null && extendField instanceof BaoNiaoListItem) {
            componentItem = (BaoNiaoListItem) extendField;
        } else {
            componentItem=new BaoNiaoListItem();
            try {
                // fastjson's result replaces the empty item created above; if parsing throws, the
                // empty item stays and is cached by the finally block.
                componentItem= JSON.parseObject(orginDataObject+"",BaoNiaoListItem.class);
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                extendField = componentItem;
            }
        }
        return componentItem;
    }



    /**
     * Goes through getSpider_user, so a creator stored only in spider is found and also copied
     * into spider_user; returns null when neither is set.
     */
    @Override
    public String getSpiderId() {
        return getSpider_user()!=null?getSpider_user().getUserId():null;
    }

    /**
     * Writes isAttention on the object getSpider_user returns; when spider and spider_user refer
     * to one object, getSpider sees the new status too. Does nothing when no creator is set.
     */
    @Override
    public void setSpiderStatus(int status) {
        if(getSpider_user()!=null)
            getSpider_user().isAttention=status;
    }

    /**
     * Falls back to 0 when no creator is set.
     */
    @Override
    public int getSpiderStatus() {
        return getSpider_user()!=null?getSpider_user().isAttention:0;
    }

    /**
     * Second accessor pair over publishdate_format, beside getPublishdate_format; both read and
     * write the same field.
     */
    @Override
    public String getPublishDate_format() {
        return publishdate_format;
    }

    @Override
    public void setPublishDate_format(String publishDate_format) {
        this.publishdate_format = publishDate_format;
    }

    @Override
    public boolean isSspVideoStyle() {
        return isSspVideoStyle;
    }

    @Override
    public void setSspVideoStyle(boolean isSspVideoStyle) {
        this.isSspVideoStyle = isSspVideoStyle;
    }

    /**
     * Two ArticleItem instances are equal whenever their ids match, whatever else differs; for any
     * other type it falls back to Object.equals, which compares identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ArticleItem) {
            return ((ArticleItem) obj).getId() == id;
        }
        return super.equals(obj);
    }

    /**
     * Interface form of getIsSupport; setSupport and setIsSupport both write the same isSupport
     * field.
     */
    @Override
    public int isSupport() {
        return isSupport;
    }

    @Override
    public void setSupport(int support) {
        setIsSupport(support);
    }

    /**
     * Returns this instance, not a copy, so changes made through the result affect the item
     * itself.
     */
    @Override
    public ArticleItem getGetArticleItem() {
        return this;
    }
}
