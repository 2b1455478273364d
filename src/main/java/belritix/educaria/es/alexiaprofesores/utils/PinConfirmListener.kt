/*
 * Button listener that passes the EditText's current text to the confirm callback and then cancels
 * the dialog.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

internal class PinConfirmListener(private val onConfirm: (receivedPin: String) -> Unit,
                                 private val context: Context,
                                 private val builder: AlertDialog.Builder,
                                 private val input: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The text is read at click time, so it holds whatever was typed before confirming.
        onConfirm(input.text.toString())
        dialog.cancel()
    }
}
