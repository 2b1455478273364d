/*
 * Sends the Done action or an Enter key press from the observations edit text to the owning
 * field's toggleKeyboard.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ObservationsEditorListener implements TextView.OnEditorActionListener{

    final ObservationsFieldView owner;
    ObservationsEditorListener (ObservationsFieldView owner){
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.toggleKeyboard();
        }
        // keyEvent may be null, so it is checked first; only key-down counts, so the key-up of the
        // same press does not toggle a second time.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
            owner.toggleKeyboard();
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}
