package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity

import android.content.Intent
import android.view.View

/**
 * Same extras as StudentDetailClickListener, but opens the detail list in incidences mode.
 */
class StudentDetailSecondaryClickListener(private val fragment: StudentProfileFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val studentDetailListIntent = Intent(fragment.requireContext(), StudentDetailListActivity::class.java)
        studentDetailListIntent.putExtra(StudentDetailListActivity.keyStudentName(), fragment.studentProfile.fullName)
        studentDetailListIntent.putExtra(StudentDetailListActivity.keyStudentCourse(),
                fragment.studentProfile.course+"-"+ fragment.studentProfile.group)
        studentDetailListIntent.putExtra(StudentDetailListActivity.keyStudentId(), fragment.studentId)
        studentDetailListIntent.putExtra(StudentDetailListActivity.keyStudentPicture(), fragment.studentProfile.urlPicture)
        studentDetailListIntent.putExtra(StudentDetailListActivity.keyMode(),StudentDetailListActivity.modeIncidences())
        fragment.startActivity(studentDetailListIntent)
    }
}
