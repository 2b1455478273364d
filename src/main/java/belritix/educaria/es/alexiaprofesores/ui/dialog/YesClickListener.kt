/*
 * Reports the Yes button of a ConfirmationDialog to its target fragment as RESULT_OK with the host
 * activity's intent; without a target fragment nothing is sent.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.content.DialogInterface

class YesClickListener(private val owner: ConfirmationDialog) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, owner.activity?.intent)
    }
}
