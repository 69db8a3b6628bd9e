/*
 * Carries a channel between screens as a Parcelable by turning itself into one Gson JSON string
 * and back, so every non-transient field, private ones and nested models included, travels without
 * a hand-kept write and read order. The getters and setters are plain accessors over those fields,
 * and getTitle hands the channel name to adapters that title their tabs.
 */
package com.fenralia.app.model.news;

import com.fenralia.app.reslib.enums.AfpAdCatalog;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.reslib.enums.StyleOther;
import com.fenralia.app.reslib.model.LBSItem;

import java.util.List;

/**
 * A channel (catalog) of the news lists: its id, name and type, the navigation entry it belongs to, its style and advert slot, and for location channels the chosen city.
 */
public class CatalogItem implements android.os.Parcelable, com.fenralia.app.assembly.adapter.IAdapterTitle {
    /** Parcelled as its JSON form (its fields are plain values and models). */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson reads the fields by reflection, not through the getters, so a field added later is
        // carried with no change here; a null field is left out of the string by Gson's default
        // and comes back null, and an int left at 0 comes back 0.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // The parcel holds only a string and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    /**
     * Reading must mirror writeToParcel exactly: one readString for its one writeString, so
     * anything else written there has to be read here in the same order.
     */
    public static final Creator<CatalogItem> CREATOR = new Creator<CatalogItem>() {
        @Override
        public CatalogItem createFromParcel(android.os.Parcel in) {
            // Gson builds a fresh CatalogItem from the JSON, so the result matches the sent object
            // field by field but is a different instance, with nested models such as navigate and
            // lbsItemList rebuilt as well.
            return new com.google.gson.Gson().fromJson(in.readString(), CatalogItem.class);
        }

        @Override
        public CatalogItem[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new CatalogItem[size];
        }
    };

    /** The icons of a channel tab drawn as pictures (second navigation style 3): selected and not. */
    public static class SecondIconInfo {
        public String on;
        public String un;
    }

    public SecondIconInfo second_icon_info;
    public String catid;
    public String catname;
    public String catalog_type;
    /**
     * These fields are private but still go through the parcel, because Gson works on fields
     * directly; renaming one renames its key in the string, which stays consistent since both ends
     * use this class.
     */
    private int catalogStyle;
    private String logo;
    private String tag_name;
    private int snavigate_type;
    private int is_second_navigate;
    private int second_is_home;
    public int is_select_politics_spider;
    public int politics_type;
    public String politics_identification;
    public int politics_class_show;
    private String lbs_ide;
    private String lbsNavigateDataId;
    /**
     * The city and the city list are nested models; they travel as a nested JSON object and array
     * inside the same string, so LBSItem's own fields must be ones Gson can write and read.
     */
    private LBSItem lbsItem;
    private List<LBSItem> lbsItemList;
    private Navigate navigate;
    private StyleOther styleOther;
    /**
     * This field is public and also has a getter and setter; both reach the same value.
     */
    public AfpAdCatalog afpAdCatalog;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatalog_type() {
        return catalog_type;
    }

    public void setCatalog_type(String catalog_type) {
        this.catalog_type = catalog_type;
    }

    public int getCatalogStyle() {
        return catalogStyle;
    }

    public void setCatalogStyle(int catalogStyle) {
        this.catalogStyle = catalogStyle;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getSnavigate_type() {
        return snavigate_type;
    }

    public void setSnavigate_type(int snavigate_type) {
        this.snavigate_type = snavigate_type;
    }

    public int getIs_second_navigate() {
        return is_second_navigate;
    }

    public void setIs_second_navigate(int is_second_navigate) {
        this.is_second_navigate = is_second_navigate;
    }

    public int getSecond_is_home() {
        return second_is_home;
    }

    public void setSecond_is_home(int second_is_home) {
        this.second_is_home = second_is_home;
    }

    public int getIs_select_politics_spider() {
        return is_select_politics_spider;
    }

    public void setIs_select_politics_spider(int is_select_politics_spider) {
        this.is_select_politics_spider = is_select_politics_spider;
    }

    public int getPolitics_type() {
        return politics_type;
    }

    public void setPolitics_type(int politics_type) {
        this.politics_type = politics_type;
    }

    public String getPolitics_identification() {
        return politics_identification;
    }

    public void setPolitics_identification(String politics_identification) {
        this.politics_identification = politics_identification;
    }

    public int getPolitics_class_show() {
        return politics_class_show;
    }

    public void setPolitics_class_show(int politics_class_show) {
        this.politics_class_show = politics_class_show;
    }

    public String getLbs_ide() {
        return lbs_ide;
    }

    public void setLbs_ide(String lbs_ide) {
        this.lbs_ide = lbs_ide;
    }

    public String getLbsNavigateDataId() {
        return lbsNavigateDataId;
    }

    public void setLbsNavigateDataId(String lbsNavigateDataId) {
        this.lbsNavigateDataId = lbsNavigateDataId;
    }

    public LBSItem getLbsItem() {
        return lbsItem;
    }

    public void setLbsItem(LBSItem lbsItem) {
        this.lbsItem = lbsItem;
    }

    public List<LBSItem> getLbsItemList() {
        return lbsItemList;
    }

    public void setLbsItemList(List<LBSItem> lbsItemList) {
        this.lbsItemList = lbsItemList;
    }

    public Navigate getNavigate() {
        return navigate;
    }

    public void setNavigate(Navigate navigate) {
        this.navigate = navigate;
    }

    public StyleOther getStyleOther() {
        return styleOther;
    }

    public void setStyleOther(StyleOther styleOther) {
        this.styleOther = styleOther;
    }

    public AfpAdCatalog getAfpAdCatalog() {
        return afpAdCatalog;
    }

    public void setAfpAdCatalog(AfpAdCatalog afpAdCatalog) {
        this.afpAdCatalog = afpAdCatalog;
    }

    /** The channel tab's title: the channel's name. */
    @Override
    public String getTitle() {
        return catname;
    }
}
