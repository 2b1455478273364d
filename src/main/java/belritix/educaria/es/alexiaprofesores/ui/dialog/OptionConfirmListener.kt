/*
 * Handles OK by writing the chosen index into the options' marked flags and returning the list as
 * RESULT_OK under ARG_OPTIONS_ARRAY.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable

internal class OptionConfirmListener(private val fragment: MultiSelectionDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        // Must run before the list is packed; otherwise the flags still show the state from dialog
        // creation.
        fragment.updateMarkedState()
        intent.putParcelableArrayListExtra(MultiSelectionDialogFragment.ARG_OPTIONS_ARRAY,fragment.optionsList as ArrayList<out Parcelable>)
        fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, intent)
    }

}
