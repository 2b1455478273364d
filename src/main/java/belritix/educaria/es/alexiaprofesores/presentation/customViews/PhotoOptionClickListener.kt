/*
 * Maps the position tapped in the photo picker list back to a camera, gallery or remove action on
 * the fragment's listener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.utils.PermissionsUtils
import android.content.DialogInterface

internal class PhotoOptionClickListener(private val fragment: PhotoPickerDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Example: on a device without a camera the first row is the gallery, so which 0 becomes
        // index 1. This needs the fragment attached and dialogActions set.
        var index = which
        // Without a camera the list starts at the gallery option
        if (!PermissionsUtils.instance.hasCamera(context = fragment.context!!)) {
            index++
        }
        when (index) {
            0 -> fragment.dialogActions!!.onCameraSelected()
            1 -> fragment.dialogActions!!.onGallerySelected()
            // When remove is hidden, the list is shorter and index 2 is never reached.
            2 -> fragment.dialogActions!!.onRemoveSelected()
        }
    }

}
