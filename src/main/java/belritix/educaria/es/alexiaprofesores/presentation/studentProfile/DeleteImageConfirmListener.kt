/*
 * Positive action of the delete-picture dialog: it shows the loading indicator first, then asks
 * the presenter to delete the profile image.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import android.content.DialogInterface

class DeleteImageConfirmListener(private val fragment: StudentProfileFragment) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.setLoadingVisible(true)
        fragment.presenter.deleteProfileImage()
    }
}
