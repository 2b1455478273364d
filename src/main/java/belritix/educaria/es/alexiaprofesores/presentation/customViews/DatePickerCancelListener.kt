/*
 * Dialog click handler for the date picker's cancel button that also closes a time picker shown by
 * tag alongside it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import android.content.DialogInterface

internal class DatePickerCancelListener(private val fragment: DatePickerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the negative button acts; with no fragment manager or no fragment under the time
        // picker's tag, it returns and does nothing.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            val tpFragment = fragment.fragmentManager?.findFragmentByTag(TimePickerFragment.fragmentTag) ?: return
            if (tpFragment is TimePickerFragment) {
                tpFragment.dismiss()
            }
        }
    }
}
