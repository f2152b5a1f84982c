/*
 * A confirm dialog whose texts and listeners are only stored by the setters and applied in
 * onCreate, which runs when the dialog is first shown. Setters called after that don't reach the
 * views. A null text keeps the layout's own text.
 */
package com.norsarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A confirm dialog (mydialog): title, message, and a yes and an optional no button.
 */
public class DialogUtils extends Dialog {
    private String titleText;
    private String messageText;
    private String yesText;
    private String noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogUtils(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mydialog);
        // Only outside touches are stopped from cancelling; back-key cancelling is not changed
        // here.
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.title);
        TextView message = findViewById(R.id.message);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        if (titleText != null) {
            title.setText(titleText);
        }
        if (messageText != null) {
            message.setText(messageText);
        }
        if (yesText != null) {
            yes.setText(yesText);
        }
        // With no no-listener set by onCreate, the no button is hidden; its text is applied only
        // when a listener is set.
        if (noOnclickListener == null) {
            no.setVisibility(View.GONE);
        } else if (noText != null) {
            no.setText(noText);
        }
        // The yes listener is optional, and a tap without one does nothing. Neither button
        // dismisses the dialog itself, so the listeners have to call dismiss.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(v -> noOnclickListener.onNoClick());
    }

    /**
     * Overloads Dialog's setTitle for a String and only stores the text. The window title is
     * turned off, so the text goes to the layout's title view.
     */
    public void setTitle(String title) {
        titleText = title;
    }

    public void setMessage(String message) {
        messageText = message;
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
