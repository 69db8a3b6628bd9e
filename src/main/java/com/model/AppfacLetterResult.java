/*
 * Carries one letter kind as a key and its display name, and is Parcelable so it can travel in an
 * Intent or Bundle; the outer class only groups it.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The kinds of letter (the classification of a question to the government): each a key and its name. */
public class AppfacLetterResult {
    public static class LetterItem implements Parcelable {
        public String key;
        public String val;

        public LetterItem() {
        }

        /**
         * Reads in the same order writeToParcel writes, key then val; changing the order on only
         * one side would swap the two fields.
         */
        protected LetterItem(Parcel in) {
            key = in.readString();
            val = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(val);
        }

        @Override
        public int describeContents() {
            // 0 because the item holds no file descriptors.
            return 0;
        }

        public static final Creator<LetterItem> CREATOR = new Creator<LetterItem>() {
            @Override
            public LetterItem createFromParcel(Parcel in) {
                return new LetterItem(in);
            }

            @Override
            public LetterItem[] newArray(int size) {
                return new LetterItem[size];
            }
        };
    }
}
