/*
 * Realm-persisted text entry keyed by integer id, built either from explicit values or from an API
 * LexicItem.
 */
package instat.ott.model.lexics;

import com.galsavo.ott_api.models.Lexics.LexicItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Lexic extends RealmObject {

    @PrimaryKey
    private int id;
    private String text;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Lexic() {

    }

    public Lexic(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public Lexic(LexicItem item) {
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
