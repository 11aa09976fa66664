/*
 * Wraps one match so it can travel in an Android Parcel. The match is written and read back as a
 * single Serializable value, and CREATOR reads it before calling the constructor.
 */
package instat.ott.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galsavo.ott_api.models.Matches.Match;

public class MatchItemPrepared implements Parcelable
{

    public Match getMatch()
    {
        return match;
    }

    public final Match match;

    public MatchItemPrepared(Match match)
    {
        this.match = match;
    }

    /**
     * The Parcel is not read here; CREATOR has already read the match.
     */
    protected MatchItemPrepared(Parcel in, Match match)
    {
        this.match = match;
    }

    public static final Creator<MatchItemPrepared> CREATOR = new Creator<MatchItemPrepared>()
    {
        @Override
        public MatchItemPrepared createFromParcel(Parcel in)
        {
            // Must read exactly what writeToParcel writes, which is one Serializable.
            return new MatchItemPrepared(in, (Match) in.readSerializable());
        }

        @Override
        public MatchItemPrepared[] newArray(int size)
        {
            return new MatchItemPrepared[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable( match);
    }


}
