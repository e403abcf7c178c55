/*
 * An EditText that caps typed input: when an insertion makes the text longer than ten characters,
 * it is replaced by the first ten characters plus "..." and the cursor moves to the end.
 * getNameText returns the typed text, or the hint when nothing is typed.
 */
package com.landafen.makeupselfie.camera.material.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialNameEditText extends EditText {
    public TextWatcher textWatcher;
    public MaterialNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharSequence text = MaterialNameEditText.this.getText();
                int maxLength = 10;
                // The before == 0 test limits truncation to pure insertions, so deletions pass
                // through. For example, typing an 11th character gives 10 characters plus "..."
                // (13 long), and any later insertion cuts it back to the same 13.
                if (text.length() > maxLength && before == 0) {
                    String subString = text.toString().substring(0, maxLength) + "...";
                    int substringLen = subString.length();
                    // The watcher is detached around setText so that the replacement text does not
                    // re-enter onTextChanged and truncate again.
                    MaterialNameEditText.this.removeTextChangedListener(this);
                    MaterialNameEditText.this.setText(subString);
                    MaterialNameEditText.this.addTextChangedListener(this);
                    MaterialNameEditText.this.setSelection(substringLen);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        addTextChangedListener(textWatcher);
    }

    public String getNameText() {
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = getHint().toString();
        }
        return text;
    }
}
