/*
 * Handles the receivers dialog's OK button by sending the dialog's current receivers list to its
 * target fragment through onActivityResult. If no target fragment is set, nothing is sent.
 */
package belritix.educaria.es.alexiaprofesores.common.dialogs.receivers

import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationFragment
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

internal class ReceiversConfirmListener(val fragment:ReceiversDialogFragment) :DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        var intent = Intent()
        // The result code shows whether any receiver was deleted: RESULT_OK after at least one
        // removal, RESULT_CANCELED otherwise. The list is attached in both cases.
        if (fragment.removed) {
            intent.putParcelableArrayListExtra(NewCommunicationFragment.getReceiversKey(), fragment.receivers)
            fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, intent)
        } else {
            intent.putParcelableArrayListExtra(NewCommunicationFragment.getReceiversKey(), fragment.receivers)
            fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_CANCELED, intent)
        }
    }
}
