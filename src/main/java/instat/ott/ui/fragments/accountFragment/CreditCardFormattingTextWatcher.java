/*
 * Formats card-number input into space-separated groups of four digits and reports validity to an
 * optional Listener. onTextChanged judges the text once it is 19 characters long, which is 16
 * digits plus three spaces, and asks for focus to move on when the Luhn check passes.
 * afterTextChanged rewrites the Editable with the grouped text, and lastSource stops the watcher
 * from reformatting its own write.
 */
package instat.ott.ui.fragments.accountFragment;

import android.text.Editable;
import android.text.TextWatcher;

import instat.ott.common.CreditCardHelper;

public class CreditCardFormattingTextWatcher implements TextWatcher {

    private static final String EMPTY_STRING = "";
    private static final String WHITE_SPACE = " ";

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener listener;

    private String lastSource = EMPTY_STRING;

    public interface Listener {
        void validCard(boolean valid);
        void nextFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String creditCardText = s.toString();
        if(listener != null) {
            // Any length other than 19 reports valid, so a card that is still being typed is never
            // flagged. Only a full 19-character entry is judged, by the Luhn check on the digits
            // with all whitespace removed.
            listener.validCard(creditCardText.length() != 19 || CreditCardHelper.checkLuhn(creditCardText.replaceAll("\\s+", "")));
            if(creditCardText.length() == 19 && CreditCardHelper.checkLuhn(creditCardText.replaceAll("\\s+", "")))
                listener.nextFocus();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        String source = s.toString();
        // s.replace at the end of this method fires the watcher again with the text it just wrote,
        // and matching lastSource ends that second pass.
        if (lastSource.equals(source)) {
            return;
        }

        String sourceCleanFromWhiteSpaces = source.replace(WHITE_SPACE, EMPTY_STRING);

        // Insert a space after every group of four digits
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sourceCleanFromWhiteSpaces.length(); i++) {
            // A space goes before indexes 4, 8 and 12 but never at index 0, so "12345678" becomes
            // "1234 5678".
            if (i > 0 && (i % 4) == 0) {
                sb.append(WHITE_SPACE);
            }
            sb.append(sourceCleanFromWhiteSpaces.charAt(i));
        }
        lastSource = sb.toString();
        s.replace(0, s.length(), lastSource);
    }
}
