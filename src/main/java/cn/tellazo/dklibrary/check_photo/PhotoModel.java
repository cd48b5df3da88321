/*
 * Carries a list of photo strings across an Intent as a Parcelable: writeToParcel writes the list,
 * and CREATOR hands the Parcel to the protected constructor, which reads the list back.
 */
package cn.tellazo.dklibrary.check_photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo paths or urls handed to and back from CheckPhotoActivity.
 */
public class PhotoModel implements Parcelable {

    /**
     * Null until set, because the no-arg constructor leaves it unset.
     */
    private List<String> photos;

    public PhotoModel() {
    }

    protected PhotoModel(Parcel in) {
        // A null list written by writeStringList is read back as null here.
        photos = in.createStringArrayList();
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Returns this for chaining; the list given is kept as is, not copied.
     */
    public PhotoModel setPhotos(List<String> photos) {
        this.photos = photos;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(photos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
