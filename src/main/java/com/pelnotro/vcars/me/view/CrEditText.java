/*
 * EditText that regroups typed text into blocks of four separated by '-' and can return the text
 * again without separators. Every constructor adds a CardNumberWatcher. On each change the watcher
 * strips '-' and spaces, rebuilds the grouped text and writes it back with the cursor at the end.
 * Whether a separator is added depends on the maximum length that getMaxLength reads from the
 * field's LengthFilter. lastText stops the watcher from reacting again to its own setText.
 */
package com.pelnotro.vcars.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Field;

/**
 * @ClassName:CrEditText
 * @Description：输入时每隔4位自动插入一个 - 号的编辑框
 */
@SuppressLint("AppCompatCustomView")
public class CrEditText extends EditText {
    public CrEditText(Context context) {
        super(context);
        addFormatWatcher();
    }

    public CrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatWatcher();
    }

    public CrEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFormatWatcher();
    }

    /**
     * 该方法主要作用是为了获取到用户编辑框中输入的所有字符串的有效值（去掉 - 号）
     */
    public String getDifferString() {
        // Only '-' is removed here, not spaces; text made only of dashes gives "".
        String differString = getText().toString();
        if (!TextUtils.isEmpty(differString)) {
            differString = differString.replaceAll("-", "");
            if (!TextUtils.isEmpty(differString)) {
                return differString;
            }
        }
        return "";
    }

    /**
     * 添加每隔4位插入 - 号的格式化监听
     */
    public final void addFormatWatcher() {
        // Each call creates a new watcher, so every extra call adds another watcher on top of the
        // one from the constructor.
        CardNumberWatcher cardNumberWatcher = new CardNumberWatcher(this);
        addTextChangedListener(cardNumberWatcher);
    }

    /**
     * 去掉输入中的 - 和空格后，每隔4位重新插入一个 - 号
     */
    public class CardNumberWatcher implements TextWatcher {

        public EditText editText;
        /**
         * The last text this watcher wrote; null until the first change.
         */
        public String lastText;

        public CardNumberWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();

            String temp = text.replace("-", "").replace(" ", "");
            String mNewText = "";
            String mTemp = "temp before= " + temp;
            // A dash follows every fourth character while the text built so far is shorter than
            // the maximum length. With a maximum of 19, "12345678" becomes "1234-5678-": a dash is
            // added after "1234" (length 4) and after "1234-5678" (length 9). With no LengthFilter
            // the maximum is 0, so no dash is ever added.
            for (int i = 0; i < temp.length(); i++) {
                mNewText = mNewText + temp.subSequence(i, i + 1);
                if ((i + 1) % 4 == 0 && mNewText.length() < getMaxLength(editText)) {
                    mNewText = mNewText + "-";
                }
            }
            mTemp = "newText after= " + mNewText.length();
            mTemp = "mNewText after= " + 1;

            // setText below calls onTextChanged again with the grouped text. That rebuild equals
            // lastText, so no further setText happens and the recursion stops after one round.
            if (lastText != null) {
                if (!mNewText.equals(lastText)) {
                    lastText = mNewText;
                    editText.setText(mNewText);
                    // The cursor is always moved to the end, even after an edit in the middle.
                    editText.setSelection(mNewText.length());
                }
            } else {
                lastText = mNewText;
                editText.setText(mNewText);
                editText.setSelection(mNewText.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 获取编辑框允许输入的最大字符数（读取 LengthFilter 的 mMax）
     */
    public final int getMaxLength(EditText editText) {
        // Stays 0 when there is no LengthFilter or the reflection fails, and the watcher then adds
        // no dashes.
        int length = 0;
        try {
            InputFilter[] inputFilters = editText.getFilters();
            for (int i = 0; i < inputFilters.length; i++) {
                InputFilter inputFilter = inputFilters[i];
                Class c = inputFilter.getClass();
                // Matches the exact class name, so a subclass of LengthFilter is not read.
                if (c.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] declaredFields = c.getDeclaredFields();
                    for (Field f : declaredFields) {
                        // Reads the private mMax field by reflection. If several LengthFilters are
                        // set, the last one in the array wins.
                        if (f.getName().equals("mMax")) {
                            f.setAccessible(true);
                            length = (Integer) f.get(inputFilter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }
}
