package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

class ConfirmDialogClickListener(val presenter: BaseSubentityDetailSessionFragment) : DialogInterface.OnClickListener {
    /**
     * The button index is ignored; any click saves.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.save()
    }
}
