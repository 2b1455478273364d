package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity

import android.view.View

/**
 * Opens the detail list in documents mode. The arguments to navigateWithExtras alternate key,
 * value.
 */
class StudentDetailLauncherClickListener(private val fragment: StudentProfileFragment) : View.OnClickListener{

    override fun onClick(v: View?) {

        fragment.navigateWithExtras(
            StudentDetailListActivity::class.java,
            StudentDetailListActivity.keyStudentId(),
            fragment.arguments?.getString(StudentProfileFragment.getArgumentStudentGuidKey())!!,
            StudentDetailListActivity.keyStudentName(),
            fragment.studentProfile.fullName!!,
            StudentDetailListActivity.keyStudentCourse(),
            fragment.studentProfile.course +"-"+fragment.studentProfile.group,
            StudentDetailListActivity.keyStudentPicture(),
            fragment.studentProfile.urlPicture!!,
            StudentDetailListActivity.keyMode(),
            StudentDetailListActivity.modeDocuments()
        )

    }

}
