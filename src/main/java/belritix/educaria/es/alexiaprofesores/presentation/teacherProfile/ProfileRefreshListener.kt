/*
 * On click, opens the fragment's image selector dialog and passes the fragment's showDeleteItem
 * flag through unchanged.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.view.View

/**
 * Profile refresh button listener
 *
 */
class ProfileRefreshListener(private val fragment: TeacherProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showImageSelectorDialog(fragment.showDeleteItem)
    }
}
