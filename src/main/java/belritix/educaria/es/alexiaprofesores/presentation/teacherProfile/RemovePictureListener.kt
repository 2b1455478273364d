/*
 * Confirms photo removal by showing the fragment's loading indicator and then asking its presenter
 * to delete the photo; showPhotoDeleted or an error callback hides the indicator again.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.content.DialogInterface

internal class RemovePictureListener(private val fragment: TeacherProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        fragment.setLoadingVisible(true)
        fragment.presenter.deletePhoto()
    }
}
