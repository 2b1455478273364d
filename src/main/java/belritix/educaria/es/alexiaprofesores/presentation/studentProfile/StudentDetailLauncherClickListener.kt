/*
 * Opens the student detail list in documents mode through the fragment's navigateWithExtras, which
 * receives the extras as alternating key and value arguments.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity

import android.view.View

class StudentDetailLauncherClickListener(private val fragment: StudentProfileFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Ignores the click until studentProfile has been set.
        try { fragment.studentProfile } catch (e: UninitializedPropertyAccessException) { return }

        // Unlike the other detail listeners, this one takes the student id from the fragment's
        // arguments; that id, fullName and urlPicture must be non-null, or the !! throws.
        fragment.navigateWithExtras(
            StudentDetailListActivity::class.java,
            StudentDetailListActivity.getExtraGuidStudent,
            fragment.arguments?.getString(StudentProfileFragment.ARGUMENT_STUDENT_GUID)!!,
            StudentDetailListActivity.getExtraStudentName,
            fragment.studentProfile.fullName!!,
            StudentDetailListActivity.getExtraStudentCourse,
            fragment.studentProfile.course +"-"+fragment.studentProfile.group,
            StudentDetailListActivity.getExtraStudentUrl,
            fragment.studentProfile.urlPicture!!,
            StudentDetailListActivity.getExtraMode,
            StudentDetailListActivity.getModeDocuments
        )

    }

}
