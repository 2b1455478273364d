/*
 * Reports the negative button to the target fragment as RESULT_CANCELED, passing the hosting
 * activity's intent rather than any option data.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.content.DialogInterface

internal class OptionCancelListener(private val fragment: MultiSelectionDialogFragment): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.targetFragment?.onActivityResult(fragment.targetRequestCode,Activity.RESULT_CANCELED, fragment.activity?.intent)
    }
}
