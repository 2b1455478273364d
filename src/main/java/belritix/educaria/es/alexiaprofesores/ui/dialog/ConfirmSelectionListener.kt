/*
 * On OK, copies the checked states into the dialog's options and returns them to the target
 * fragment as RESULT_OK.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.presentation.model.Option

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

class ConfirmSelectionListener(private val owner: MultiSelectionDialog, private val items: ArrayList<Boolean>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i1: Int) {

        val intent: Intent = Intent()

        // Index i of items matches optionsList[i], because both were filled in the same loop in
        // onCreateDialog; the options are changed in place.
        for ((i, item) in items.withIndex()) {
            owner.optionsList[i].isMarked = item
        }

        // The cast needs optionsList to be a java.util.ArrayList at runtime, as the list read back
        // from the arguments in onCreate is.
        intent.putParcelableArrayListExtra(MultiSelectionDialog.ARGUMENT_OPTIONS_KEY, owner.optionsList as java.util.ArrayList<Option>)

        owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, intent)
    }
}
