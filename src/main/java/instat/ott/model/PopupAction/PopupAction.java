/*
 * Realm-persisted popup action keyed by id, whose display name is looked up by its lexic number
 * through the Lexics singleton and whose sport id is derived from a counter. Instances are built
 * from explicit values or from an API PopupActionsItem.
 */
package instat.ott.model.PopupAction;

import com.galsavo.ott_api.models.PopupActions.PopupActionsItem;

import instat.ott.common.Lexics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PopupAction extends RealmObject {

    @PrimaryKey
    private int id;
    private Integer lexic;
    private Integer sportId;
    /**
     * The counter selects the sport id that getSportId returns; its default of -1 yields sport id
     * -1.
     */
    private int counter;
    private Boolean checked;

    public PopupAction(){
        this.id = 1;
        this.counter = -1;
        this.checked = false;
    }

    /**
     * Each constructor first assigns the defaults (id 1, counter -1, unchecked) and then
     * overwrites them with its arguments, so fields not passed keep those defaults.
     */
    public PopupAction(int id, Integer lexic) {
        this.id = 1;
        this.counter = -1;
        this.checked = false;

        this.id = id;
        this.lexic = lexic;
    }

    public PopupAction(int id, Integer lexic, int counter, Boolean checked) {
        this.id = 1;
        this.counter = -1;
        this.checked = false;

        this.id = id;
        this.lexic = lexic;
        this.counter = counter;
        this.checked = checked;
    }

    public PopupAction(PopupActionsItem item) {
        this.id = 1;
        this.counter = -1;
        this.checked = false;

        this.id = item.getId();
        this.lexic = item.getLexic();
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    // Derives the sport id from the counter for the known counter values
    public int getSportId() {
        // Only counters -2, -1, 1, 2 and 3 overwrite the stored sportId, with -2 mapping to 0 and
        // the others to themselves; any other counter returns whatever setSportId stored last.
        if(counter == -2) sportId = 0;
        if(counter == -1) sportId = -1;
        if(counter == 1) sportId = 1;
        if(counter == 2) sportId = 2;
        if(counter == 3) sportId = 3;
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Resolves the text through the shared Lexics instance using the stored lexic number.
     */
    public String getName() {
        return Lexics.getInstance().get(lexic);
    }

    public Integer getLexic() {
        return lexic;
    }

    public void setLexic(Integer lexic) {
        this.lexic = lexic;
    }

}
