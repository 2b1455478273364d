/*
 * Reports the No button of a ConfirmationDialog to its target fragment as RESULT_CANCELED, passing
 * the host activity's intent.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.content.DialogInterface

class NoClickListener(private val owner: ConfirmationDialog) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_CANCELED, owner.activity?.intent)
    }
}
