/*
 * Puts the string saved under pref numericId into a text view, or empty text when none is saved;
 * the back button only closes the page.
 */
package com.norsarix.mine.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.mine.R;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * Shows the mall's numeric id (pref numericId, from the startup config).
 */
public class EssenceIdShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essence_id_show);
        findViewById(R.id.essence_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(SharedPreferencesUtils.sharedPreferencesGetString("numericId", ""));
    }
}
