/*
 * Turns toolbar clicks into controller changes. Picking the numeric or picker keyboard animates to
 * that layout, records the mode in keyboardMode and through setSelectedKeyboard, and clears the
 * result text. Submit animates back to the flow layout, then hands the text on before clearing it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController.KeyboardMode
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardToolbar.ToolbarActions
import belritix.educaria.es.alexiaprofesores.utils.setSelectedKeyboard

/**
 * Adds mechanism to handle toolbar actions.
 * This handler handles actions when Toolbar elements
 * are being clicked by the user.
 */
internal class ToolbarActionHandler(private val controller: KeyboardController) : ToolbarActions {
    override fun onNumericSelected() {
        controller.transitionToLayout(controller.context, R.layout.activity_evaluation_numeric_keyboard)
        controller.keyboardMode = KeyboardMode.NUMERIC
        controller.context.setSelectedKeyboard(controller.keyboardMode)
        controller.resultView.text = ""
    }

    override fun onSubmit() {
        controller.transitionToLayout(controller.context, R.layout.activity_evaluation_flow)
        // The text is read before the next line clears it; this needs onEnterValueListener
        // assigned and setup already called, or the lateinit reads throw.
        controller.onEnterValueListener.onValueEntered(controller.resultView.text.toString(), controller.evaluationId)
        controller.resultView.text = ""
    }

    override fun onPickerSelected() {
        controller.transitionToLayout(controller.context, R.layout.activity_evaluation_picker_keyboard)
        controller.keyboardMode = KeyboardMode.PICKER
        controller.context.setSelectedKeyboard(controller.keyboardMode)
        controller.resultView.text = ""
    }
}
