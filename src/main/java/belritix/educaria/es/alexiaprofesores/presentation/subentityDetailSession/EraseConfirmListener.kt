package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

internal class EraseConfirmListener(private val fragment:BaseSubentityDetailSessionFragment):DialogInterface.OnClickListener {

    /**
     * Confirming the erase dialog calls erase; the button index is ignored.
     */
    override fun onClick(dialog:DialogInterface?, i:Int) {
        fragment.erase()
    }
}
