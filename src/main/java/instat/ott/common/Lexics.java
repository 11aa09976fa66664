/*
 * Keeps one shared cache of translated texts keyed by numeric lexic id and applies it to view
 * trees. Lists of Lexic or LexicBase entries are merged into the map, and get resolves an id with
 * a visible fallback. bindView walks a view tree and replaces placeholder ids in views tagged
 * "Lexics" with their translations. Translations should be loaded before bindView runs, because
 * each tag is cleared after its first pass, so untranslated ids stay on screen.
 */
package instat.ott.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabItem;

import instat.ott.customView.clearableEditText.ClearableEditText;
import instat.ott.model.lexics.Lexic;
import instat.ott.model.lexics.LexicBase;

import java.util.HashMap;
import java.util.List;

public class Lexics {
    private HashMap<Integer, String> translations = new HashMap<>();

    private static Lexics instance;

    /**
     * The instance is created lazily on the first call and shared afterward.
     */
    public static Lexics getInstance() {
        if (instance == null)
            instance = new Lexics();
        return instance;
    }

    /**
     * An id that is already present is overwritten, so the text from the later list wins.
     */
    public void add(List<Lexic> list) {
        for (Lexic item: list)
            translations.put(item.getId(), item.getText());
    }

    public void _add(List<LexicBase> list) {
        for (LexicBase item: list)
            translations.put(item.getId(), item.getText());
    }

    /**
     * A missing id falls back to its own digits, so 105 gives "105", and a null id gives " — ".
     */
    public String get(Integer id) {
        if (translations.containsKey(id))
            return translations.get(id);
        else
            return id == null ? " — " : id.toString();
    }

    // Views tagged "Lexics" hold a lexic id as their text or hint, which is replaced by its translation
    public void bindView(View viewObject) {
        try {
            // RadioButton, AutoCompleteTextView and EditText all extend TextView, so each must be
            // matched before the TextView branch. Edit fields take the id from their hint, and the
            // others take it from their text.
            if (viewObject instanceof TabItem) {
                TabItem viewItem = (TabItem)viewObject;
                if (viewItem.getTag() != null && viewItem.getTag().toString().equals("Lexics")) {
                    // The tab's visible label is the child with the framework id
                    // android.R.id.title.
                    TextView textView = viewItem.findViewById(android.R.id.title);
                    textView.setText(get(Integer.parseInt(textView.getText().toString())));
                    // Clearing the tag marks the view as done, so a later pass skips it instead of
                    // parsing the translated text as a number.
                    viewItem.setTag(null);
                }
            }
            else if (viewObject instanceof RadioButton) {
                RadioButton btnRadio = (RadioButton)viewObject;
                if (btnRadio.getTag() != null && btnRadio.getTag().toString().equals("Lexics")) {
                    btnRadio.setText(get(Integer.parseInt(btnRadio.getText().toString())));
                    btnRadio.setTag(null);
                }
            }
            else if (viewObject instanceof AutoCompleteTextView) {
                AutoCompleteTextView tvAutoComplete = (AutoCompleteTextView)viewObject;
                if (tvAutoComplete.getTag() != null && tvAutoComplete.getTag().toString().equals("Lexics")) {
                    tvAutoComplete.setHint(get(Integer.parseInt(tvAutoComplete.getHint().toString())));
                    tvAutoComplete.setTag(null);
                }
            }
            else if (viewObject instanceof ClearableEditText) {
                ClearableEditText clearableTvEdit = (ClearableEditText)viewObject;
                if (clearableTvEdit.getTag() != null && clearableTvEdit.getTag().toString().equals("Lexics")) {
                    clearableTvEdit.setHint(get(Integer.parseInt(clearableTvEdit.getHint().toString())));
                    clearableTvEdit.setTag(null);
                }
            }
            else if (viewObject instanceof EditText) {
                EditText tvEdit = (EditText)viewObject;
                if (tvEdit.getTag() != null && tvEdit.getTag().toString().equals("Lexics")) {
                    tvEdit.setHint(get(Integer.parseInt(tvEdit.getHint().toString())));
                    tvEdit.setTag(null);
                }
            }
            else if (viewObject instanceof TextView) {
                TextView tvLabel = (TextView)viewObject;
                if (tvLabel.getTag() != null && tvLabel.getTag().toString().equals("Lexics")) {
                    tvLabel.setText(get(Integer.parseInt(tvLabel.getText().toString())));
                    tvLabel.setTag(null);
                }
            }
            else if (viewObject instanceof Button) {
                Button button = (Button)viewObject;
                if (button.getTag() != null && button.getTag().toString().equals("Lexics")) {
                    button.setText(get(Integer.parseInt(button.getText().toString())));
                    button.setTag(null);
                }
            }
            else if (viewObject instanceof ViewGroup) {
                ViewGroup mainGroup = (ViewGroup)viewObject;
                // Only non-text containers recurse. Each child's call catches its own failures, so
                // one bad child does not stop its siblings.
                for (int i = 0; i < mainGroup.getChildCount(); i++)
                    bindView(mainGroup.getChildAt(i));
            }
        }
        catch (Exception ex) {
            // Any failure, such as parseInt throwing on a non-numeric placeholder, is printed, and
            // the view keeps both its text and its tag.
            ex.printStackTrace();
        }
    }

}
