/*
 * Button listener that runs the cancel callback first and then cancels the dialog.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.content.DialogInterface

internal class PinCancelListener(private val onCancel: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onCancel()
        dialog.cancel()
    }
}
