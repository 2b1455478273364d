package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardComponent.OnKeyPressListener

/**
 * Display listener: when a key is pressed we just use this
 * class to display its text to the user.
 */
internal class KeyDisplayListener(private val controller: KeyboardController) : OnKeyPressListener {
    /**
     * Used by the picker keyboard: each press just shows the key's text, with no checks.
     */
    override fun onKeyPressed(keyboardKey: KeyboardKey) {
        controller.showKeyText(keyboardKey)
    }
}
