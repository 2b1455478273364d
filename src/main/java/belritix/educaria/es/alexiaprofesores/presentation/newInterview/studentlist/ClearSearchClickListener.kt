/*
 * Clears the search box text without submitting it and drops its focus.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.studentlist

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.support.v7.widget.SearchView
import android.util.Log
import android.view.View

internal class ClearSearchClickListener(private val fragment: StudentListNewInterviewFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        Log.d("StudentsListInterview", "Clearing search bar")
        // Passing false skips the submit callback. The text change itself still reaches
        // SearchQueryListener, which resets the list on empty text.
        fragment.view!!.findViewById<SearchView>(ViewIds.contactSearchView).setQuery("", false)
        fragment.view!!.findViewById<SearchView>(ViewIds.contactSearchView).clearFocus()
    }
}
