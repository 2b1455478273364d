/*
 * Click listener on the observations title that opens or closes the owning field's edit text and
 * soft keyboard through toggleKeyboard.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews;

import android.view.View;

class ObservationsTitleClickListener implements View.OnClickListener{

    final ObservationsFieldView owner;
    ObservationsTitleClickListener(ObservationsFieldView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleKeyboard();
    }
}
