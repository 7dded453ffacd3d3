/*
 * Empties two TextWatcher callbacks, so subclasses need implement only onTextChanged.
 */
package app.map.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable s) {}
}
