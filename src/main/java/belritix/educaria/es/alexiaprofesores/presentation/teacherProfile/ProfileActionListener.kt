/*
 * On click, logs out at once through the fragment's presenter, with none of the confirmation that
 * LogoutButtonListener shows.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.view.View

/**
 * Logs out without asking for confirmation
 *
 */
class ProfileActionListener(private val fragment: TeacherProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.basePresenter.logout()
    }
}
