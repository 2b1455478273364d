/*
 * Opens the student detail list in marks mode for the loaded profile, passing the name, a
 * course-group label, the student id and the picture URL as extras.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity

import android.content.Intent
import android.view.View

class StudentDetailClickListener(private val fragment: StudentProfileFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        // studentProfile is read only to test whether it has been set; until the profile has
        // loaded, the access throws and the click is ignored.
        try { fragment.studentProfile } catch (e: UninitializedPropertyAccessException) { return }
        val studentDetailListIntent: Intent = Intent(fragment.requireContext(), StudentDetailListActivity::class.java)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentName, fragment.studentProfile.fullName)
        // Course and group are joined with a hyphen, e.g. course "3" and group "B" give "3-B".
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentCourse,
                fragment.studentProfile.course+"-"+ fragment.studentProfile.group)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraGuidStudent, fragment.studentId)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraStudentUrl, fragment.studentProfile.urlPicture)
        studentDetailListIntent.putExtra(StudentDetailListActivity.getExtraMode,StudentDetailListActivity.getModeMarks)
        fragment.startActivity(studentDetailListIntent)
    }

}
