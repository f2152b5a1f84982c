/*
 * Collects a verification code in a dialog whose setters can run before or after it is shown. The
 * caller sets the listener, the text and the label visibility, then shows the dialog. onCreate
 * then inflates the layout, applies the stored values and wires the three taps. Setters called
 * before the views exist only store their value for onCreate to apply; setters called later also
 * update the view at once.
 */
package com.norsarix.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norsarix.mine.R;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * A bottom panel for a verification code: a line of text (setPhoneNum), the code box, resend and
 * confirm. Confirm hands the typed code to OnTextSendListener.onTextSend; resend calls onRegain;
 * a tap outside the panel closes it. The confirm button takes the mall's colour (orderType 1: the
 * uni07 colour).
 */
public class InputEditDialog extends Dialog {
    private final int orderType;
    private OnTextSendListener mOnTextSendListener;
    /**
     * These stay null until onCreate finds them. Until then the setters only store phone and
     * textGone.
     */
    private TextView phoneNum;
    private TextView phoneText;
    private String phone;
    private boolean textGone;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void onRegain();
    }

    public InputEditDialog(Context context, int theme, int orderType) {
        super(context, theme);
        this.orderType = orderType;
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    public void setPhoneNum(String phone) {
        this.phone = phone;
        if (phoneNum != null) {
            phoneNum.setText(phone);
        }
    }

    /** Hides the label before the text given by setPhoneNum. */
    public void setTextGone() {
        // Stored first, so that onCreate hides the label too if it has not run yet.
        textGone = true;
        if (phoneText != null) {
            phoneText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_edit);
        phoneNum = findViewById(R.id.dialog_phone_num);
        phoneText = findViewById(R.id.dialog_phone_text);
        phoneNum.setText(phone);
        phoneText.setVisibility(textGone ? View.GONE : View.VISIBLE);
        final EditText code = findViewById(R.id.phone_code2);
        TextView confirm = findViewById(R.id.confrim_btn);
        // orderType 1 takes SaaSUtils' colour. Any other value takes the saved topicColor string,
        // or the default shown when none is saved. Color.parseColor throws
        // IllegalArgumentException if the chosen string is not a colour it can parse.
        confirm.setTextColor(Color.parseColor(orderType == 1 ? SaaSUtils.UNI07_MAIN_COLOR
                : SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSendListener != null) {
                    // The code is trimmed, so input of only spaces arrives as an empty string.
                    // With no listener set the tap does nothing, and the dialog stays open either
                    // way.
                    mOnTextSendListener.onTextSend(code.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.regain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onRegain();
                }
            }
        });
        findViewById(R.id.rl_outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so the caller is not told that the dialog
                // was cancelled.
                dismiss();
            }
        });
    }
}
