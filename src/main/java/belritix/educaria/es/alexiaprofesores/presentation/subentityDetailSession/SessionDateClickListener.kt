/*
 * Opens a date picker seeded with the annotation card's date. It falls back to the fragment's
 * session date when the card or its date is null or empty.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.customViews.DatePickerFragment
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import android.view.View

class SessionDateClickListener(private val fragment:AnnotationSubentityFragment):View.OnClickListener {

    override fun onClick(view:View?) {
        val dateString:String?
        if (fragment.annotationCard != null && fragment.annotationCard?.date != null && fragment.annotationCard?.date != "") {

            dateString = fragment.annotationCard?.date
        } else {
            dateString = fragment.sessionDate
        }

        val date = DateHelper.parseEventDate(dateString)
        val datePickerFragment = DatePickerFragment.newInstance(fragment, date)
        datePickerFragment.show(fragment.fragmentManager, DatePickerFragment.fragmentTag)
        // The fragment counts as modified once the picker is shown, even if no date is then
        // picked.
        fragment.modified = true
    }
}
