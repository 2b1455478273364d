/*
 * Keeps only the selected entries and returns them to the calling activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.R
import android.view.View

class SubmitReceiversClickListener(val fragment: AddUniReceiverFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        // Removal through the iterator edits the shared tutorsList in place while looping; each
        // kept entry gets the student label as type and the student's name before
        // finishWithResult.
        val res = fragment.studentAndTutors.tutorsList.iterator()
        while (res.hasNext()) {
            val current = res.next()
            if (!current.isSending)
                res.remove()
            else {
                current.type = fragment.getString(R.string.add_receivers_student)
                current.name = fragment.studentAndTutors.studentName
            }
        }
        fragment.finishWithResult()
    }
}
