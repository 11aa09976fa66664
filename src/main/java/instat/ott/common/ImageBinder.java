package instat.ott.common;

import android.widget.ImageView;

import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;
import com.galsavo.ott_api.models.Search.ItemModel;
import com.squareup.picasso.Picasso;

import instat.ott.R;

public class ImageBinder {

    /**
     * Maps sport ids 1, 2, 3, 7, 9 and 6 to their hosts. sportId must not be null, since comparing
     * it with an int literal unboxes it.
     */
    public static void bindImage(Players item, Integer sportId, ImageView image) {
        String url = "http://empty";

        if (sportId == 1) {
            url = "https://sportimages.example/images/players/180/" + item.getId() + ".png";
        } else if (sportId == 2) {
            url = "https://hockey.sportimages.example/images/players/180/" + item.getId() + ".png";
        } else if (sportId == 3) {
            url = "https://basketball.sportimages.example/images/players/180/" + item.getId() + ".png";
        } else if (sportId == 7) {
            url = "https://handball.sportimages.example/images/players/180/" + item.getId() + ".png";
        }  else if (sportId == 9) {
            url =  "https://streetball.sportimages.example/images/players/180/" + item.getId() + ".png";
        }  else if (sportId == 6) {
            url = "https://volleyball.sportimages.example/images/players/180/" + item.getId() + ".png";
        }

        // The view shows the no-photo player drawable until the load finishes, and keeps it if the
        // load fails.
        Picasso.get().load(url)
                .placeholder(R.drawable.ic_no_photo_player)
                .error(R.drawable.ic_no_photo_player)
                .into(image);

    }

    /**
     * Maps only sport ids 1, 2, 3 and 7. An id of 42 with sport 1 gives a path ending in
     * /players/180/42.png.
     */
    public static void bindImagePlayerById(int id, Integer sportId, ImageView image) {
        String url = "http://empty";

        if (sportId == 1) {
            url = "https://sportimages.example/images/players/180/" + id + ".png";
        } else if (sportId == 2) {
            url = "https://hockey.sportimages.example/images/players/180/" + id + ".png";
        } else if (sportId == 3) {
            url = "https://basketball.sportimages.example/images/players/180/" + id + ".png";
        } else if (sportId == 7) {
            url = "https://handball.sportimages.example/images/players/180/" + id + ".png";
        }

        Picasso.get().load(url)
                .placeholder(R.drawable.ic_no_photo_player)
                .error(R.drawable.ic_no_photo_player)
                .into(image);
    }

    /**
     * Uses the same four sport ids as bindImagePlayerById, with the teams path and the no-photo
     * team drawable.
     */
    public static void bindImageTeamById(int id, Integer sportId, ImageView image) {
        String url = "http://empty";

        if (sportId == 1) {
            url = "https://sportimages.example/images/teams/180/" + id + ".png";
        } else if (sportId == 2) {
            url = "https://hockey.sportimages.example/images/teams/180/" + id + ".png";
        } else if (sportId == 3) {
            url = "https://basketball.sportimages.example/images/teams/180/" + id + ".png";
        } else if (sportId == 7) {
            url = "https://handball.sportimages.example/images/teams/180/" + id + ".png";
        }

        Picasso.get().load(url)
                .placeholder(R.drawable.ic_no_photo_team)
                .error(R.drawable.ic_no_photo_team)
                .into(image);
    }

    /**
     * Chooses the host from the item's sport and the path from its kind, checking player, then
     * team, then tournament. Sport 9 uses the basketball host here.
     */
    public static void bindImage(ItemModel item, ImageView image) {

        String url = "http://empty";
        // Kept when the item is none of the three kinds.
        Integer placeholderImage = R.drawable.ic_account;

        if (item.getSport() == 1) {
            if (item.isPlayer())
                url = "https://sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        } else if (item.getSport() == 2) {
            if (item.isPlayer())
                url = "https://hockey.sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://hockey.sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://hockey.sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        } else if (item.getSport() == 3) {
            if (item.isPlayer())
                url = "https://basketball.sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://basketball.sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://basketball.sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        } else if (item.getSport() == 7) {
            if (item.isPlayer())
                url = "https://handball.sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://handball.sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://handball.sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        } else if (item.getSport() == 6) {
            if (item.isPlayer())
                url = "https://volleyball.sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://volleyball.sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://volleyball.sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        } else if (item.getSport() == 9) {
            if (item.isPlayer())
                url = "https://basketball.sportimages.example/images/players/180/" + item.getId() + ".png";
            else if (item.isTeam())
                url = "https://basketball.sportimages.example/images/teams/180/" + item.getId() + ".png";
            else if (item.isTournament())
                url = "https://basketball.sportimages.example/images/tournaments/180/" + item.getId() + ".png";
        }

        // The placeholder depends on the kind alone, so an unmapped sport still gets its kind's
        // drawable.
        if (item.isPlayer())
            placeholderImage = R.drawable.ic_no_photo_player;
        else if (item.isTeam())
            placeholderImage = R.drawable.ic_no_photo_team;
        else if (item.isTournament())
            placeholderImage = R.drawable.ic_no_photo_tournament;

        Picasso.get().load(url)
                .placeholder(placeholderImage)
                .error(placeholderImage)
                .into(image);
    }

    /**
     * Maps sport ids 1, 2, 3, 7, 6 and 9, with 9 on the basketball host as in the ItemModel
     * overload.
     */
    public static void bindTourImage(Integer sportId, Integer id, ImageView image) {
        String url = "http://empty";

        if (sportId == 1) {
            url = "https://sportimages.example/images/tournaments/180/" + id + ".png";
        } else if (sportId == 2) {
            url = "https://hockey.sportimages.example/images/tournaments/180/" + id + ".png";
        } else if (sportId == 3) {
            url = "https://basketball.sportimages.example/images/tournaments/180/" + id + ".png";
        } else if (sportId == 7) {
            url = "https://handball.sportimages.example/images/tournaments/180/" + id + ".png";
        } else if (sportId == 6) {
            url = "https://volleyball.sportimages.example/images/tournaments/180/" + id + ".png";
        } else if (sportId == 9) {
            url = "https://basketball.sportimages.example/images/tournaments/180/" + id + ".png";
        }

        Picasso.get().load(url)
                .placeholder(R.drawable.ic_no_photo_tournament)
                .error(R.drawable.ic_no_photo_tournament)
                .into(image);
    }

    /**
     * Flags come from one host regardless of sport, under the 48 size path.
     */
    public static void bindFlagImage(Integer id, ImageView image){
        String url = "https://sportimages.example/images/flags/48/" + id +".png";

        // Maps -1 to flag 0. A null id throws when it is unboxed here, after the URL has been
        // built with "null" in it.
        if(id == -1){
            url = "https://sportimages.example/images/flags/48/" + 0 +".png";
        }

        Picasso.get().load(url)
                .placeholder(R.drawable.ic_flag_icon)
                .error(R.drawable.ic_flag_icon)
                .into(image);
    }
    public static void bindSportImage(Integer id, ImageView image){
        // The icon path is built per sport id on a separate media host, with no fallback for
        // unknown ids.
        String url = "https://cdn.mediastore.example/media/sports/" + id +"/icon48"+".png";
        // The message is still built, including the SportHelper call, even though D.d ignores it.
        D.d("SPORT.ICON::"+SportHelper.getNameRus(id), url);
        Picasso.get().load(url)
                .placeholder(R.drawable.ic_flag_icon)
                .error(R.drawable.ic_flag_icon)
                .into(image);
    }
}
