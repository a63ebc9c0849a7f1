/*
 * Styles a Spinner by setting its popup background resource and tinting its background with the
 * arrow colour.
 */
package app.orbit.core.ui;

import android.widget.Spinner;

import com.melritec.game.R;

public class SpinnerStyler {
    public static void style(Spinner spinner) {
        spinner.setPopupBackgroundResource(R.color.spinner_popup);
        spinner.getBackground().setTint(spinner.getContext().getColor(R.color.spinner_arrow));
    }
}
