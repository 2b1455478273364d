package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.R
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date

class TimePickerFragment : DialogFragment() {

    companion object {

        private const val TAG = "timePicker"
        /**
         * Companion fields are shared by all instances, set by newInstance.
         */
        lateinit var defaultDate : Date
        val fragmentTag: String get() = TAG
        lateinit var listener: TimePickerDialog.OnTimeSetListener
        private var dialog: TimePickerDialog? = null

        fun newInstance(listener: TimePickerDialog.OnTimeSetListener, date: Date): TimePickerFragment {
            val fragment = TimePickerFragment()
            this.listener = listener
            defaultDate = date

            return fragment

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
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        // Follows the device's 12/24-hour setting. HOUR_OF_DAY is 0–23 either way, so 14:05 shows
        // as 2:05 PM in 12-hour mode.
        val is24HourFormat = DateFormat.is24HourFormat(activity)

        val dialog = TimePickerDialog(activity, R.style.DatePickerDialogTheme,listener, hour, minute,is24HourFormat)

        // Unlike the date picker, Cancel here only closes this dialog and leaves any other picker
        // open.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), NoOpClickListener)

        // Create a new instance of TimePickerDialog and return it
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
