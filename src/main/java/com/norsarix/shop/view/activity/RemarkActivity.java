/*
 * Lets the user edit an order note in a LimitScrollEditText. The incoming note is placed in the
 * box at creation. The save button returns the trimmed text with RESULT_OK. The back button just
 * finishes, which leaves the default canceled result.
 */
package com.norsarix.shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.shop.R;
import com.norsarix.shop.view.LimitScrollEditText;
import com.norsarix.utils.StatusBarUtils;

/**
 * The order's note: shows the note given in extra "remark"; saving returns the typed note in
 * extra "remarkBack". Back returns nothing, so the note stays as it was.
 */
public class RemarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        final LimitScrollEditText limitEditText = findViewById(R.id.limitEditText);
        String remark = getIntent().getStringExtra("remark");
        // With no extra the box stays empty and its counter shows zero.
        if (remark != null) {
            // A note longer than the box's limit is cut by its length filter.
            limitEditText.setText(remark);
        }
        findViewById(R.id.remark_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.remark_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Trimmed, so a note of only spaces comes back as an empty string, not null.
                intent.putExtra("remarkBack", limitEditText.getText().toString().trim());
                // setResult must come before finish for the caller to receive the result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
