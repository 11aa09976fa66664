/*
 * Represents one selectable filter entry with an id, a display name and an active flag. An entry
 * is built from a tournament, a location, a sport, or a plain id and name. The tournament and
 * sport constructors mark the entry active when it matches either the current choice in the
 * ActiveFilter singleton or an active value passed in explicitly. Sport names are looked up in
 * Lexics by the sport's lexic id.
 */
package instat.ott.model;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.common.ActiveFilter;
import instat.ott.common.Lexics;
import instat.ott.model.location.Location;
import instat.ott.model.sports.Sport;

public class Filter
{

    private int id;
    private int subId; //need for tournament, it contains sport id
    private String name;

    /**
     * Every constructor sets this, so isActive returns null only if setActive is given null.
     */
    private Boolean isActive = false;

    public Filter(int id, String name)
    {
        this.isActive = false;
        this.id = id;
        this.subId = 0;
        this.name = name;
    }

    public Filter(Tournament tournament)
    {
        this.id = tournament.getId();
        this.subId = tournament.getSport();
        this.name = tournament.getTitle();
        if (ActiveFilter.getInstance().getTournament() != null)
        {
            // Both id and sport must match; a tournament with an equal id under a different sport
            // is not active.
            this.isActive = ActiveFilter.getInstance().getTournament().getId().equals(tournament.getId()) && ActiveFilter.getInstance().getTournament().getSport().equals(tournament.getSport());
        } else
        {
            this.isActive = false;
        }
    }

    /**
     * Works like the tournament constructor but compares against the given tournament instead of
     * reading ActiveFilter; a null active tournament means not active.
     */
    public Filter(Tournament tournament, Tournament activeTournament)
    {
        this.id = tournament.getId();
        this.subId = tournament.getSport();
        this.name = tournament.getTitle();
        if (activeTournament != null)
        {
            this.isActive = activeTournament.getId().equals(tournament.getId()) && activeTournament.getSport().equals(tournament.getSport());
        } else
        {
            this.isActive = false;
        }
    }

    /**
     * subId stays at its int default of 0, and the entry starts inactive.
     */
    public Filter(Location location)
    {
        this.id = location.getId();
        this.name = location.getName();
        this.isActive = false;
    }

    public Filter(Sport sport)
    {
        this.id = sport.getId();
        subId = 0;
        this.name = Lexics.getInstance().get(sport.getLexic());
        if (ActiveFilter.getInstance().getSport() != null)
        {
            // Sports are compared by id only, and subId is 0.
            this.isActive = ActiveFilter.getInstance().getSport().getId() == sport.getId();
        } else
        {
            this.isActive = false;
        }
    }

    /**
     * Does not assign subId, which keeps its default of 0, as in the other sport constructor.
     */
    public Filter(Sport sport, Sport activeSport)
    {
        this.id = sport.getId();
        this.name = Lexics.getInstance().get(sport.getLexic());
        if (activeSport != null)
        {
            this.isActive = activeSport.getId() == sport.getId();
        } else
        {
            this.isActive = false;
        }
    }

    public int getId()
    {
        return id;
    }

    public int getSubId()
    {
        return subId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Boolean isActive()
    {
        return isActive;
    }

    public void setActive(Boolean active)
    {
        isActive = active;
    }
}
