/*
 * Turns search box events into list actions on the fragment: a submit searches, and clearing the
 * text restores the full list. Before either action it checks the network and shows a
 * connection-error toast when offline.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.studentlist

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds

import android.support.v7.widget.SearchView
import android.util.Log
import android.widget.Toast

internal class SearchQueryListener(private val fragment: StudentListNewInterviewFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {

        //En caso de que se pulse el botón de búsqueda, buscaremos el contacto requerido.
        submitQuery(query)
        return true
    }

    /**
     * Only empty text triggers work, so typing does not start a search on each keystroke;
     * returning true marks the event as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isEmpty()) {
            submitQuery(newText)
        }
        return true
    }

    /**
     * Focus is dropped after every search so the keyboard closes.
     */
    private fun submitQuery(query: String) {
        search(query)
        fragment.view!!.findViewById<SearchView>(ViewIds.contactSearchView).clearFocus()
    }

    fun search(query: String) {
        if (fragment.isNetworkAvailable()) {
            Log.d("StudentListInterview", query)
            // Blank text, including spaces only, resets the list rather than sending an empty
            // search.
            if (query.isBlank()) {
                fragment.resetState()
            } else {
                fragment.search(query)
            }
        } else {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.error_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
