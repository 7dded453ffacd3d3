/*
 * Restricts an EditText to a number with at most two decimals by adjusting the text inside
 * onTextChanged: digits past the second after the point are cut, a lone point becomes 0., and a
 * leading 0 not followed by a point collapses the text to 0.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 保留两位小数点的文本监视器
 */

public class DecimalTextWatcher implements TextWatcher {
    public EditText editText;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //小数点后超过两位时截断为两位
        if (s.toString().contains(".")) {
            // Digits after the point are the length minus one minus the point's index; e.g. 3.1415
            // has 4, so it becomes 3.14 with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        //执行效果，当点击的是小数点，在输入框只保留0.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //执行效果，以0开头且第二位不是小数点时，只保留0
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, 05 becomes 0 while 0.5 is kept.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
