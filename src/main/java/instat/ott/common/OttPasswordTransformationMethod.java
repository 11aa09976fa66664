/*
 * Password masking that shows every character as the symbol given to the constructor, instead of
 * the platform default. The masked sequence keeps the source's length, and its subsequences are
 * masked too.
 */
package instat.ott.common;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class OttPasswordTransformationMethod extends PasswordTransformationMethod {


    char symbol;
    public OttPasswordTransformationMethod(char symbol) {
        this.symbol = symbol;
    }
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }


        public char charAt(int index) {
            // The index is ignored; every position reads as the same symbol.
            return symbol;
        }

        public int length() {
            return mSource.length(); // Return default
        }

        public CharSequence subSequence(int start, int end) {
            // Wraps the slice again, so substrings taken from the masked text stay masked.
            return new PasswordCharSequence(mSource.subSequence(start, end)); // Return masked
        }
    }

}
