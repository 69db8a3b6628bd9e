/*
 * Uploaded-image record of width, height and key, parcelled as one Gson JSON string. All three
 * fields are read-only. width and height default to zero when absent from the JSON, so a zero may
 * mean unknown rather than a real size.
 */
package cn.priromex.module.base.shequ;

public class UploadImgEntity implements android.os.Parcelable {
    private int width;
    private int height;
    private String key;

    public static final Creator<UploadImgEntity> CREATOR = new Creator<UploadImgEntity>() {
        @Override
        public UploadImgEntity createFromParcel(android.os.Parcel in) {
            // Reads back the single string that writeToParcel wrote. Reading anything else first
            // would misalign the parcel.
            return new com.google.gson.Gson().fromJson(in.readString(), UploadImgEntity.class);
        }

        @Override
        public UploadImgEntity[] newArray(int size) {
            return new UploadImgEntity[size];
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

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }
}
