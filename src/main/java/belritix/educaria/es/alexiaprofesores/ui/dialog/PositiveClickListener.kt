/*
 * Reports the edit dialog's positive button to the target fragment as RESULT_OK, leaving the
 * dialog open.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.app.Activity
import android.view.View

class PositiveClickListener(private val owner: EditTextDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, owner.activity?.intent)
    }
}
