package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import android.view.View

/**
 * We listen to the keys clicks using this class
 */
internal class KeyClickListener(private val keyboardKey: KeyboardKey, private val keyboardComponent: KeyboardComponent) :
    View.OnClickListener {
    /**
     * onKeyPressListener is read on each click, so a listener assigned later still gets presses.
     */
    override fun onClick(view: View) {
        keyboardComponent.onKeyPressListener.onKeyPressed(keyboardKey)
    }
}
