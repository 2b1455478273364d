/*
 * On click, sets the picker icon to the black dialpad and the numeric icon to the blue keyboard,
 * then calls onNumericSelected on the toolbar listener. The icons change before the callback runs.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.ImageView

internal class PickerKeyboardClickListener(private val toolbar: KeyboardToolbar,
                                           private val listener: KeyboardToolbar.ToolbarActions) : View.OnClickListener {

    override fun onClick(view: View?) {
        toolbar.findViewById<ImageView>(ViewIds.ivPickerKeyboard).setImageResource(R.drawable.ic_dialpad_black)
        toolbar.findViewById<ImageView>(ViewIds.ivNumericKeyboard).setImageResource(R.drawable.ic_keyboard_blue)
        listener.onNumericSelected()
    }
}
