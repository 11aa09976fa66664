/*
 * Realm-stored sport entry holding an id, a name key, a lexic number and a checked flag; the
 * display name is not stored but looked up through the Lexics singleton from the lexic number each
 * time getName is called.
 */
package instat.ott.model.sports;

import com.galsavo.ott_api.models.Sport.SportItem;

import instat.ott.common.Lexics;

import io.realm.RealmObject;

public class Sport extends RealmObject {
    private int id = 1;
    private String nameId;
    private Integer lexic;
    private Boolean isChecked = true;

    /**
     * Realm creates objects through this constructor, so id stays 1 and the checked flag true
     * until they are set.
     */
    public Sport() {
    }

    public Sport(int id, String nameId, Integer lexic) {
        this.id = id;
        this.nameId = nameId;
        this.lexic = lexic;
    }

    public Sport(SportItem sportItem) {
        this.id = sportItem.getId();
        this.nameId = sportItem.getName();
        this.lexic = sportItem.getLexic();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Lexics.getInstance().get(lexic);
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public Integer getLexic() {
        return lexic;
    }

    public void setLexic(Integer lexic) {
        this.lexic = lexic;
    }

    public Boolean isChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
