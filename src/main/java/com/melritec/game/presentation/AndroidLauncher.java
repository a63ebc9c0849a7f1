/*
 * Hosts the gravity simulation inside an Android layout and connects on-screen buttons to static
 * fields on GravityScreen. Once the rendering view is attached, the buttons pause or resume,
 * reload the scenario named by the launching intent, and step through body presets in either
 * direction. Another button switches between placing bodies and moving the camera. onStart and
 * onStop report this screen's visibility to ActivityTracker.
 */
package com.melritec.game.presentation;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.orbit.GravityScreen;
import app.orbit.data.ScenarioPresets;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import com.melritec.game.R;
import com.melritec.game.app.ActivityTracker;

public class AndroidLauncher extends AndroidApplication {

	public boolean creatingPlanet = true;
	public boolean simulationRunning = true;
	/**
	 * Display names paired by index with planetMasses. Both arrays must keep the same length and
	 * order, because the plus and minus handlers index them together.
	 */
	public String[] planetNames = {"Меркурий", "Земля", "Уран", "Сатурн", "Юпитер", "Супер Юпитер", "Солнце", "Красный гигант", "Черная дыра", "Астероиды"};
	public long[] planetMasses = {328, 5976, 86054, 561803, 1876643, 18766430, 1989000001, 9945000000L, 99450000000L, 100};
	/**
	 * -1 means no preset has been picked yet. The first plus tap moves to 0, and the first minus
	 * tap wraps to the last entry.
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new GravityScreen(), config);
		// The starting mass is that of index 1, while selectedIndex stays -1.
		GravityScreen.selectedMass = planetMasses[1];
		config.useAccelerometer = false;
		config.useCompass = false;
		initialize(new GravityScreen(), config);

		setContentView(R.layout.main_activity);
		FrameLayout canvasContainer = findViewById(R.id.canvas_container);
		// Attaches the rendering view from initialize to the layout container. It has to come
		// after setContentView so that the container exists.
		canvasContainer.addView(graphics.getView(), createLayoutParams());

		Button plus = findViewById(R.id.plus);
		Button minus = findViewById(R.id.minus);
		TextView massPlanet = findViewById(R.id.massPlanet);
		Button stop = findViewById(R.id.stop);
		getWindow().getDecorView().setSystemUiVisibility(5894);
		Button butt = findViewById(R.id.butt);
		Button cameraButt = findViewById(R.id.cameraButt);
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// simulationRunning and GravityScreen.paused are flipped together. The button
				// shows the play icon while paused and the pause icon while running.
				if (simulationRunning) {
					simulationRunning = false;
					GravityScreen.paused = true;
					Drawable playIcon = getResources().getDrawable(R.drawable.play);
					stop.setBackgroundDrawable(playIcon);
				} else {
					simulationRunning = true;
					GravityScreen.paused = false;
					Drawable pauseIcon = AndroidLauncher.this.getResources().getDrawable(R.drawable.pause);
					stop.setBackgroundDrawable(pauseIcon);
				}
			}
		});
		butt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Re-runs the preset whose name MenuActivity put in the intent extra. A name that
				// matches no case leaves the scene unchanged.
				String selectedItem = getIntent().getStringExtra("SELECTED_MENU_ITEM");
				switch (selectedItem) {
					case "Солнечная система":
						ScenarioPresets.loadSolarSystem();
						break;
					case "Двойная звезда":
						ScenarioPresets.loadBinaryStars();
						break;
					case "Инь-Янь":
						ScenarioPresets.loadStarWithFour();
						break;
					case "Пустой мир":
						ScenarioPresets.loadEmpty();
						break;
				}
			}
		});


		plus.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onClick(View view) {
				// Steps forward and wraps: from index 9, the last, the next tap goes to 0. Mass
				// and label change together in both branches.
				if (selectedIndex < planetMasses.length - 1) {
					selectedIndex++;
					GravityScreen.selectedMass = planetMasses[selectedIndex];
					massPlanet.setText(planetNames[selectedIndex]);
				} else {
					selectedIndex = 0;
					GravityScreen.selectedMass = planetMasses[selectedIndex];
					massPlanet.setText(planetNames[selectedIndex]);
				}
			}
		});
		minus.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onClick(View view) {
				// Steps backward and wraps: from 0, or from the initial -1, the tap goes to the
				// last index, 9.
				if (selectedIndex > 0 && selectedIndex < planetMasses.length + 1) {
					selectedIndex--;
					GravityScreen.selectedMass = planetMasses[selectedIndex];
					massPlanet.setText(planetNames[selectedIndex]);
				} else {
					selectedIndex = planetMasses.length - 1;
					GravityScreen.selectedMass = planetMasses[selectedIndex];
					massPlanet.setText(planetNames[selectedIndex]);
				}
			}
		});

		cameraButt.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onClick(View view) {
				boolean isCreatingPlanet;

				if (creatingPlanet) {
					cameraButt.setText("Управление камерой");
					isCreatingPlanet = false;
				} else {
					cameraButt.setText("Создание планеты");
					isCreatingPlanet = true;
				}
				// canAddBodies mirrors creatingPlanet after every tap, so body placement is on
				// only in creating mode, and the button label alternates between the two mode
				// names.
				GravityScreen.canAddBodies = isCreatingPlanet;
				creatingPlanet = isCreatingPlanet;
			}
		});
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Marks this activity as active for ActivityTracker from onStart until onStop.
		ActivityTracker.setActive(AndroidLauncher.class, true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityTracker.setActive(AndroidLauncher.class, false);
	}
}
