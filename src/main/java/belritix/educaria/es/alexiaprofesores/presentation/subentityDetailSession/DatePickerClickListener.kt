/*
 * Opens the date dialog for the task form when clicked. It seeds the dialog with the task's date
 * or the session date, and passes the fragment as the listener, so the chosen date arrives in its
 * onDateSet.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.customViews.DatePickerFragment
import android.view.View

internal class DatePickerClickListener(private val fragment: TaskSubentityFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A null or empty task date falls back to sessionDate, which is the same rule that
        // showDatePicker and readFormIntoTaskCard use.
        val date = if (fragment.taskCard?.date != null && fragment.taskCard?.date != "") fragment.taskCard?.date else fragment.sessionDate

        val fragmentDialog = DatePickerFragment.newInstance(
            fragment,
            DateHelper.parseEventDate(date)
        )
        fragmentDialog.show(
            fragment.fragmentManager,
            DatePickerFragment.fragmentTag
        )
        // The form is flagged as modified as soon as the dialog opens, even if the user then
        // cancels it.
        fragment.modified = true
    }

}
