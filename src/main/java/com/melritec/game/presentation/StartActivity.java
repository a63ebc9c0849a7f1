/*
 * Shows the start layout with a single button that finishes the activity and returns to the screen
 * that opened it.
 */
package com.melritec.game.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melritec.game.R;

public class StartActivity extends BaseActivity {
    /**
     * Set to true by the settings screen before it opens this one, so the button is labelled as a
     * way back.
     */
    public static boolean fromInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Intent mainIntent = new Intent(StartActivity.this, MenuActivity.class);
        Button start = (Button) findViewById(R.id.start);

        if (fromInfo) { // переименование кнопки назад
            start.setText("Назад");
        }
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
