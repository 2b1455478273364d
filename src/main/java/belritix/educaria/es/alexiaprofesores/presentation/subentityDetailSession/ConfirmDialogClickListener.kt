package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

class ConfirmDialogClickListener(val presenter: BaseSubentityDetailSessionFragment) : DialogInterface.OnClickListener {
    /**
     * The button index is ignored; any click shows the loading dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.showLoadingDialog()
    }
}
