/*
 * Carries four text columns of an article between screens, parcelling them by hand: writeToParcel
 * writes them in a fixed order, and CREATOR hands the parcel to the protected constructor, which
 * reads them back in that order.
 */
package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The custom columns the CMS attaches to an article.
 */
public class CustomColumns implements Parcelable {

    /** The picture a share shows, the author and editor lines of the "qh" detail style, and whether it is used. */
    private String share_logo;
    private String qhAuthor;
    private String qhEditor;
    private String isQhStyle;

    public CustomColumns() {
    }

    /**
     * Each readString must match the writeString at the same position; since all four are strings,
     * swapping two lines would not fail but would silently put one column's text in another.
     */
    protected CustomColumns(Parcel in) {
        share_logo = in.readString();
        qhAuthor = in.readString();
        qhEditor = in.readString();
        isQhStyle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(share_logo);
        dest.writeString(qhAuthor);
        dest.writeString(qhEditor);
        dest.writeString(isQhStyle);
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getQhAuthor() {
        return qhAuthor;
    }

    public String getQhEditor() {
        return qhEditor;
    }

    /**
     * Kept as text rather than a boolean, so callers compare its string themselves.
     */
    public String getIsQhStyle() {
        return isQhStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomColumns> CREATOR = new Creator<CustomColumns>() {
        @Override
        public CustomColumns createFromParcel(Parcel in) {
            return new CustomColumns(in);
        }

        @Override
        public CustomColumns[] newArray(int size) {
            return new CustomColumns[size];
        }
    };
}
