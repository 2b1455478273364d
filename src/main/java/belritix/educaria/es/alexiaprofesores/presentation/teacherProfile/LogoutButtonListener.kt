/*
 * Asks the user to confirm before logging out. A click builds a yes/no dialog whose positive
 * button hands off to LogoutConfirmListener, which performs the logout.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.R
import android.support.v7.app.AlertDialog
import android.view.View

/**
 * Log out button listener
 *
 */
class LogoutButtonListener(val fragment: TeacherProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws if the fragment is not attached to a context.
        val builder = AlertDialog.Builder(fragment.context!!)
        builder.setTitle(fragment.getString(R.string.profile_screen_logout))
        builder.setMessage(fragment.getString(R.string.profile_teacher_logout_question))
        builder.setPositiveButton(android.R.string.yes, LogoutConfirmListener(this))
        // A null listener just dismisses the dialog.
        builder.setNegativeButton(android.R.string.no, null)
        builder.show()
    }
}
