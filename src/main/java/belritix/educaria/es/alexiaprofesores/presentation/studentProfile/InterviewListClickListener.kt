/*
 * Opens the interview list for the student shown in the fragment, passing the student id as an
 * intent extra.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListActivity

import android.content.Intent
import android.view.View

class InterviewListClickListener(private val fragment: StudentProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val interviewListIntent = Intent(fragment.requireContext(), InterviewListActivity::class.java)
        // The extra key comes from InterviewListActivity itself, so sender and receiver agree on
        // it.
        interviewListIntent.putExtra(InterviewListActivity.getExtraStudentId(), fragment.studentId)
        fragment.startActivity(interviewListIntent)
    }

}
