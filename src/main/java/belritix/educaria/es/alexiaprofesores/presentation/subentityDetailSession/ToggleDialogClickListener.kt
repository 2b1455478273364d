package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

class ToggleDialogClickListener(val presenter: BaseSubentityDetailSessionFragment) : DialogInterface.OnClickListener {
    /**
     * Every button closes the screen reporting no change, whichever one was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.activityListener.onEnabled(false)
    }
}
