package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.R
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment() {

    companion object {

        private const val TAG = "DatePickerFragment"
        /**
         * These are companion fields, so every instance shares them; newInstance sets them.
         */
        lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
        lateinit var defaultDate : Date

        val fragmentTag: String get() = TAG

        fun newInstance(listener: DatePickerDialog.OnDateSetListener, defaultDate: Date): DatePickerFragment {
            val pickerFragment = DatePickerFragment()
            this.dateSetListener = listener
            this.defaultDate = defaultDate
            return pickerFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored picker closes: its listener is the fragment of before the restore, and after
        // the process was killed newInstance has set no fields at all.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Start the picker at the default date
        val c = Calendar.getInstance()
        c.time = defaultDate
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(context, R.style.DatePickerDialogTheme, dateSetListener, year, month, day)

        // Cancel also dismisses any TimePickerFragment found by its tag in the same fragment
        // manager.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), DatePickerCancelListener(this))

        // Create a new instance of DatePickerDialog and return it
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
