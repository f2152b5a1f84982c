/*
 * A two-button dialog whose title, button texts and listeners are stored by the setters and
 * applied once in onCreate, on first show, so they must be set before that. A null text keeps the
 * layout's default.
 */
package com.norsarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * The first-run consent dialog (my_first_dialog): a title, the consent text, and the agree and
 * disagree buttons. It cannot be cancelled by touching outside.
 */
public class FirstDialogUtils extends Dialog {
    private String titleText;
    private String yesText;
    private String noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public FirstDialogUtils(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_first_dialog);
        // Only outside touches are stopped from cancelling; back-key cancelling is not changed
        // here.
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.title);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        if (titleText != null) {
            title.setText(titleText);
        }
        if (yesText != null) {
            yes.setText(yesText);
        }
        if (noText != null) {
            no.setText(noText);
        }
        // Both listeners are optional, and a tap without one does nothing. Neither button closes
        // the dialog by itself, so the listener has to dismiss it.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * Overloads Dialog's setTitle for a String and only stores the text for onCreate, which puts
     * it in the layout's title view.
     */
    public void setTitle(String title) {
        titleText = title;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
