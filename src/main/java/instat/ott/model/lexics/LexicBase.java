/*
 * Realm-persisted id and text pair stored under its own Realm class, filled from explicit values
 * or from an API LexicItem.
 */
package instat.ott.model.lexics;

import com.galsavo.ott_api.models.Lexics.LexicItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LexicBase extends RealmObject {

    @PrimaryKey
    private int id;
    private String text;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public LexicBase() {

    }

    public LexicBase(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public LexicBase(LexicItem item) {
        this.id = item.getId();
        this.text = item.getText();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
