/*
 * Wraps one favorites item so it can travel in an Android Parcel, storing the item as a single
 * Serializable value.
 */
package instat.ott.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galsavo.ott_api.models.Favorites.FavoritesItem;

public class FavoriteItemPrepared implements Parcelable
{

    public FavoritesItem getFavoritesItem()
    {
        return favoritesItem;
    }

    public final FavoritesItem favoritesItem;

    public FavoriteItemPrepared(FavoritesItem favoritesItem)
    {
        this.favoritesItem = favoritesItem;
    }

    /**
     * The Parcel argument is not read here; CREATOR reads the item from the parcel first and
     * passes it in.
     */
    protected FavoriteItemPrepared(Parcel in, FavoritesItem favoritesItem)
    {
        this.favoritesItem = favoritesItem;
    }

    public static final Creator<FavoriteItemPrepared> CREATOR = new Creator<FavoriteItemPrepared>()
    {
        @Override
        public FavoriteItemPrepared createFromParcel(Parcel in)
        {
            // Reads back the one Serializable that writeToParcel writes, so the two must stay the
            // same in order and count.
            return new FavoriteItemPrepared(in, (FavoritesItem) in.readSerializable());
        }

        @Override
        public FavoriteItemPrepared[] newArray(int size)
        {
            return new FavoriteItemPrepared[size];
        }
    };

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable( favoritesItem);
    }


}
