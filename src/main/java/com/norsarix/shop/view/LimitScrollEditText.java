/*
 * Combines an EditText and a counter TextView, inflated from limit_edittext into a vertical
 * LinearLayout. The constructor reads the styled attributes and installs a LengthFilter of
 * maxLength. A TextWatcher calls showCount after each change, so both typing and setText update
 * the counter. The touch listener decides, touch by touch, whether the parent may take the
 * gesture.
 */
package com.norsarix.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarix.shop.R;

/**
 * A multi-line text box with a length limit and a "typed/limit" counter under it. Attributes hint
 * and maxLength replace the layout's hint and the limit of 50. While the box itself can scroll, it
 * keeps the touch from the scrolling parent.
 */
public class LimitScrollEditText extends LinearLayout {
    private final EditText editText;
    private final TextView textCount;
    /**
     * Fixed at construction. Both the filter and the counter read it.
     */
    private final int maxLength;

    public LimitScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.limit_edittext, this, true);
        editText = findViewById(R.id.content);
        textCount = findViewById(R.id.textCount);
        // The TypedArray has to be recycled once read, which happens right after the limit is
        // taken.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LimitScrollEditText);
        String hint = array.getString(R.styleable.LimitScrollEditText_hint);
        if (hint != null) {
            editText.setHint(hint);
        }
        maxLength = array.getInt(R.styleable.LimitScrollEditText_maxLength, 50);
        array.recycle();
        // setFilters replaces any filters the layout declared. Pasting 60 characters with a limit
        // of 50 keeps the first 50.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is asked to stop intercepting only when the text can scroll up or
                // down. A text that fits leaves the parent free to scroll.
                if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                    // The parent is kept from intercepting for every action except ACTION_UP, and
                    // lifting the finger hands touches back to it.
                    v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                // Returning false lets the EditText still handle the touch for the cursor and its
                // own scrolling.
                return false;
            }
        });
        // Sets the counter once here, because the watcher fires only on later changes.
        showCount();
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text. The length filter applies to setText too,
        // so text over the limit is cut before the counter updates.
        editText.setSelection(editText.getText().length());
    }

    private void showCount() {
        textCount.setText(editText.getText().length() + "/" + maxLength);
    }
}
