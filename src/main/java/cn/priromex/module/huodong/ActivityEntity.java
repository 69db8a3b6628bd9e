/*
 * An activity item (icon, title, type, total, start and end times, object id, url) that crosses a
 * Parcel as a single JSON string. writeToParcel turns the whole object into JSON with Gson, and
 * CREATOR reads that one string back for Gson to rebuild the object. Both sides must stay in step,
 * and any field Gson can map travels without parcel code of its own.
 */
package cn.priromex.module.huodong;

public class ActivityEntity implements android.os.Parcelable {
    private String icon;
    private String title;
    private int type;
    private int total;
    private long startTime;
    private long endTime;
    private String objectId;
    private String url;

    public static final Creator<ActivityEntity> CREATOR = new Creator<ActivityEntity>() {
        @Override
        public ActivityEntity createFromParcel(android.os.Parcel in) {
            // Reads exactly the one string writeToParcel wrote; Gson fills the private fields
            // directly, so no setters or constructor are needed.
            return new com.google.gson.Gson().fromJson(in.readString(), ActivityEntity.class);
        }

        @Override
        public ActivityEntity[] newArray(int size) {
            return new ActivityEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUrl() {
        return url;
    }
}
