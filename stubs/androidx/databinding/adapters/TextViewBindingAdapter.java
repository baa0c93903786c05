// Stand-in for the AndroidX data-binding adapters, which are not served: the android:text setter.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs, so an unchanged value keeps the cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text == null ? "" : text, old)) {
            return;
        }
        view.setText(text);
    }
}
