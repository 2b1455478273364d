/*
 * Reports the multi-selection dialog's Cancel button to its target fragment as RESULT_CANCELED,
 * passing the host activity's intent; without a target fragment nothing is sent.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.content.DialogInterface

class CancelListener(private val owner: MultiSelectionDialog) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_CANCELED, owner.activity?.intent)
    }
}
