/*
 * Wraps a search ItemModel so it can be passed in an Android Parcel, writing and reading the model
 * as a single Serializable value.
 */
package instat.ott.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galsavo.ott_api.models.Search.ItemModel;

import java.io.Serializable;

public class SearchItemModelPrepared implements Parcelable {

    public final ItemModel itemModel;

    /**
     * Used by CREATOR, which has already read the model; the parcel itself is not read here.
     */
    protected SearchItemModelPrepared(Parcel in, ItemModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The cast requires the runtime ItemModel to implement Serializable, otherwise it throws
        // ClassCastException.
        parcel.writeSerializable((Serializable) itemModel);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<SearchItemModelPrepared> CREATOR = new Creator<SearchItemModelPrepared>() {
        @Override
        public SearchItemModelPrepared createFromParcel(Parcel in) {
            // The item model is read back from the parcel
            return new SearchItemModelPrepared(in, (ItemModel) in.readSerializable());
        }

        @Override
        public SearchItemModelPrepared[] newArray(int size) {
            return new SearchItemModelPrepared[size];
        }
    };


    public SearchItemModelPrepared(ItemModel itemModel) {
        this.itemModel = itemModel;
    }
}
