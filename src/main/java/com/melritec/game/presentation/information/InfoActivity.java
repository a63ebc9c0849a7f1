/*
 * Shows a picture and a description for one object chosen in the information menu. onCreate binds
 * the two views, reads the object's display name from the SELECTED_NAME extra and passes it to
 * showPlanet. showPlanet maps the name to an index, then maps the index to a drawable and a string
 * resource.
 */
package com.melritec.game.presentation.information;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.game.R;
import com.melritec.game.presentation.BaseActivity;

public class InfoActivity extends BaseActivity {
    private TextView titleView;
    private ImageView imageView;

    /**
     * Must be called after onCreate has found titleView and imageView, because the last two calls
     * write into them. The name must not be null, since a Java switch on a null string throws
     * NullPointerException.
     */
    public void showPlanet(String name) {
        int id;

        switch(name){ // создание и  заполнение названий планет с переменной Id
            case "Солнце":
                id = 0;
                break;
            case "Меркурий":
                id = 1;
                break;
            case "Венера":
                id = 2;
                break;
            case "Земля":
                id = 3;
                break;
            case "Марс":
                id = 4;
                break;
            case "Юпитер":
                id = 5;
                break;
            case "Сатурн":
                id = 6;
                break;
            case "Уран":
                id = 7;
                break;
            case "Нептун":
                id = 8;
                break;
            case "Звезда":
                id = 9;
                break;
            case "Галактика":
                id = 10;
                break;
            case "Вояджеры":
                id = 11;
                break;
            case "МКС":
                id = 12;
                break;
            case "Хаббл":
                id = 13;
                break;
            // Any name not listed, an empty string included, gets -1, which matches no case below.
            default:
                id = -1;
        }
        // With id -1 these defaults stand, so an unknown name shows the Saturn picture with the
        // Earth text.
        int path = R.drawable.saturnfoto;// значения по умолчанию
        int path1 =  R.string.earth;
        // Example: "Марс" became 4 above and here selects marsfoto and R.string.mars. The two
        // switches must keep the same numbering.
        switch (id) {
            case 0:
                path = R.drawable.sunfoto;
                path1 = R.string.sun;
                break;
            case 1:
                path = R.drawable.mercuryfoto;
                path1 = R.string.mercury;
                break;
            case 2:
                path = R.drawable.venusfoto;
                path1 = R.string.venus;
                break;
            case 3:
                path = R.drawable.earthfoto;
                path1 = R.string.earth;
                break;
            case 4:
                path = R.drawable.marsfoto;
                path1 = R.string.mars;
                break;
            case 5:
                path = R.drawable.jupiterfoto;
                path1 = R.string.jupiter;
                break;
            case 6:
                path = R.drawable.saturnfoto;
                path1 = R.string.saturn;
                break;
            case 7:
                path = R.drawable.uranusfoto;
                path1 = R.string.uranus;
                break;
            case 8:
                path = R.drawable.neptunefoto;
                path1 = R.string.neptune;
                break;
            // The star entry reuses the Sun picture but has its own text.
            case 9:
                path = R.drawable.sunfoto;
                path1 = R.string.star;
                break;
            case 10:
                path = R.drawable.galaxyfoto;
                path1 = R.string.galaxy;
                break;
            case 11:
                path = R.drawable.voyfoto;
                path1 = R.string.voyager;
                break;
            case 12:
                path = R.drawable.issfoto;
                path1 = R.string.iss;
                break;
            case 13:
                path = R.drawable.hubblefoto;
                path1 = R.string.hubble;
                break;
        }
        // Context.getDrawable(int) needs API level 21 or later.
        Drawable picture = getDrawable(path); // для вывода текста и картинки
        String text = getString(path1);
        imageView.setImageDrawable(picture);
        titleView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { // вывод самой активности
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);

        // The views are looked up before showPlanet runs, because it writes into both.
        titleView = findViewById(R.id.text);
        imageView = findViewById(R.id.image);

        Intent intent = getIntent();
        // This key must match the one ItemAdapter puts when an item is tapped.
        String planetName = intent.getStringExtra("SELECTED_NAME");
        showPlanet(planetName);
    }
}
