package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

class ToggleDialogClickListener(val presenter: BaseSubentityDetailSessionFragment) : DialogInterface.OnClickListener {
    /**
     * Every button clears the modified flag, whichever one was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.activityListener.setModified(false)
    }
}
