/*
 * Builds a text box with a live counter by inflating a layout that holds an editor and a counter
 * into this vertical LinearLayout. The length filter caps the editor at MAX characters, and a
 * watcher redraws the counter after each change. setContent writes text in and puts the cursor at
 * its end; getText reads it back as a String.
 */
package com.norsarix.mine.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarix.mine.R;

/**
 * A multi-line text box that scrolls inside itself, limited to MAX characters, with a count of the
 * characters typed.
 */
public class ScrollEditText extends LinearLayout {
    private static final int MAX = 500;
    private final EditText content;
    private final TextView count;

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lim_edittext, this, true);
        content = findViewById(R.id.content);
        count = findViewById(R.id.word_num);
        // The filter cuts typed or pasted text past 500 characters, and setText goes through it
        // too, so setContent with longer text stores only the first 500.
        content.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(MAX)});
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts, so the counter is redrawn once per finished edit.
                showCount();
            }
        });
        // Fills the counter for the starting empty text before any edit happens.
        showCount();
    }

    public void setContent(String text) {
        content.setText(text);
        // Uses the stored length rather than text.length(), so the cursor index stays in range
        // when the filter has cut the text short.
        content.setSelection(content.getText().length());
    }

    public String getText() {
        return content.getText().toString();
    }

    private void showCount() {
        // The string resource gets two arguments: the current length first, then MAX.
        count.setText(getResources().getString(R.string.word_num, content.getText().length(), MAX));
    }
}
