package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.view.View

/**
 * Support button listener
 *
 */
class ProfileSaveListener(private val fragment: TeacherProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Sends whatever the fragment currently holds in teacherProfile.
        fragment.basePresenter.sendSupportEmail(fragment.teacherProfile)
    }
}
