package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardComponent.OnKeyPressListener

/**
 * Keyboard KeyPress manager:
 * When keyboard button is pressed, we get notified of that event by this
 * class, and we handle the situation.
 */
internal class KeyInputListener(private val controller: KeyboardController) : OnKeyPressListener {
    /**
     * Used by the numeric keyboard: each press is checked and applied to the result by the
     * controller.
     */
    override fun onKeyPressed(keyboardKey: KeyboardKey) {
        controller.handleKeyPress(keyboardKey)
    }
}
