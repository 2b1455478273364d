package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.view.View

/**
 * Profile save button listener
 *
 */
class ProfileSaveListener(private val fragment: TeacherProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Saves whatever the fragment currently holds in teacherProfile.
        fragment.basePresenter.saveProfile(fragment.teacherProfile)
    }
}
