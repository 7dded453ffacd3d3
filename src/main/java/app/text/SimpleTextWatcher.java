/*
 * Base TextWatcher whose before and after callbacks do nothing, leaving subclasses to implement
 * only onTextChanged.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 添加回调的文本监视器
 */

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
