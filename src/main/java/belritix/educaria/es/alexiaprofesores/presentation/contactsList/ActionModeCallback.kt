package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.adapter.ContactsAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.RefreshListener

import android.content.Context
import android.view.Menu
import android.view.MenuItem

import a.b.g.f.b_2

/**
 * The adapter may be null. The refresh listener is always called.
 */
class ActionModeCallback(
        private val context: Context,
        private val selectionHandler: ContactsAdapter?,
        private val eraseActionModeInterface: RefreshListener) : b_2.a_2 {

    override fun a(actionMode: b_2?, menu: Menu?): Boolean {
        return true
    }

    override fun a(actionMode: b_2?, menuItem: MenuItem?): Boolean {
        // Returns false for every menu item, so no item is handled here.
        return false
    }

    override fun b(actionMode: b_2?, menu: Menu?): Boolean {
        return true
    }

    override fun a(actionMode: b_2?) {
        // A selection is cleared only when an adapter was given. The refresh still runs without
        // one.
        if (selectionHandler != null) {
            selectionHandler.clearSelection()
        }

        eraseActionModeInterface.onRefresh()
    }

}
