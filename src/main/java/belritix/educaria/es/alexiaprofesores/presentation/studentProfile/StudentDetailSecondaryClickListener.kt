/*
 * Opens the student detail list in incidences-list mode, with the same name, course-group, student
 * id and picture URL extras as StudentDetailClickListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity

import android.content.Intent
import android.view.View

class StudentDetailSecondaryClickListener(private val fragment: StudentProfileFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // Touching studentProfile throws while it is still unset, so a click before the profile
        // loads returns without navigating.
        try { fragment.studentProfile } catch (e: UninitializedPropertyAccessException) { return }
        val studentDetailListIntent = Intent(fragment.requireContext(), StudentDetailListActivity::class.java)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentName, fragment.studentProfile.fullName)
        // The label joins course and group with a hyphen, e.g. "2" and "A" give "2-A".
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentCourse,
                fragment.studentProfile.course+"-"+ fragment.studentProfile.group)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraGuidStudent, fragment.studentId)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentUrl, fragment.studentProfile.urlPicture)
        // Only this mode value differs from the intent that StudentDetailClickListener builds.
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraMode,StudentDetailListActivity.getModeIncidencesList)
        fragment.startActivity(studentDetailListIntent)
    }
}
