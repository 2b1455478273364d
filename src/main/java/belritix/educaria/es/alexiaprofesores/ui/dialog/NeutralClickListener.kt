/*
 * Closes the edit dialog; its onDismiss then reports RESULT_CANCELED to the target.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.view.View

class NeutralClickListener(private val owner: EditTextDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.dismiss()
    }
}
