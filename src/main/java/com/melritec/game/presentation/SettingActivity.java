/*
 * Settings screen that edits shared simulation values. The speed slider and the switch only stage
 * their values in fields here; those values go into Physics and GravityScreen when the back button
 * is pressed or the activity is destroyed. The trail-length slider writes OrbitalBody.maxSamples
 * at once. Slider progress maps to the time step as progress/1000, and the label shows progress/8.
 * The instruction link sets StartActivity.fromInfo before it opens StartActivity, so that screen's
 * button reads as a back button.
 */
package com.melritec.game.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.orbit.GravityScreen;
import app.orbit.OrbitalBody;
import app.orbit.Physics;

import com.melritec.game.R;

public class SettingActivity extends BaseActivity {

    /**
     * Static, so the staged speed is shared across instances of this screen; it takes
     * Physics.timeStep when the class first loads.
     */
    static double speed = Physics.timeStep;
    /**
     * Staged switch value, copied into both Physics.allowEscape and GravityScreen.hideHelp on
     * exit.
     */
    boolean blocking = GravityScreen.hideHelp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // This local hides the static field of the same name, which is why the listeners below
        // write SettingActivity.speed with the class name.
        SeekBar speed = findViewById(R.id.speed);
        // Example: a timeStep of 0.04 gives progress 40, and the label below then shows 40/8.0 =
        // 5.0.
        int speed1 = (int)(1000*Physics.timeStep);
        speed.setProgress(speed1);

        Switch spid = findViewById(R.id.blocking);
        boolean speed2 = GravityScreen.hideHelp;
        spid.setChecked(speed2);

        Intent start = new Intent(this, StartActivity.class);
        Button back = findViewById(R.id.home);
        TextView instruction = findViewById(R.id.information);
        TextView status = findViewById(R.id.speedView);
        status.setText("Скорость:  " + ((int)(1000*Physics.timeStep))/8.0);


        SeekBar lenght = findViewById(R.id.lenght);
        TextView len = findViewById(R.id.lenghtView);
        lenght.setProgress(OrbitalBody.maxSamples);


        lenght.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int i, boolean b) {
                len.setText(Integer.toString(i));
                // Applied immediately, unlike the speed and the switch, which wait for exit.
                OrbitalBody.maxSamples = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Physics.timeStep = SettingActivity.speed;
                Physics.allowEscape = GravityScreen.hideHelp = blocking;
                finish();
            }
        });

        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.fromInfo = true;
                startActivity(start);
            }
        });

        spid.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                blocking = isChecked;
            }
        });
        speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int i, boolean b) {
                // Example: progress 80 stages a time step of 0.08 and shows 10.0. Physics is
                // untouched until exit.
                SettingActivity.speed = i/1000.0;
                status.setText("Скорость:  " + i/8.0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {

            }
        });
    }

    @Override
    protected void onDestroy() { // при разрушении активности сохраняет переменные
        Physics.timeStep = speed;
        Physics.allowEscape = GravityScreen.hideHelp = blocking;
        super.onDestroy();
    }
}
