/*
 * Base filter screen that inflates the filters layout, adds a save item to the options menu and
 * holds two filter lists, general and section, which the subclasses here fill in onCreate.
 * Choosing the save item calls returnFilters. That method puts both lists into a result intent
 * under the MainActivity extra keys, sets RESULT_OK on the host activity and finishes it. The
 * lists must therefore already hold the user's choices when the item is tapped.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

open class BaseFiltersFragment : BaseFragment() {

    /**
     * Internal so the click listener in this package can update isSelected on these entries;
     * subclasses replace both lists in onCreate.
     */
    internal var generalFilters = arrayListOf<Filter>()
    internal var sectionFilters = arrayListOf<Filter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.filters_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun getScreenTitle(): String {
        return "BaseFiltersFragment"
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId){
            R.id.menu_item_save_filters -> {
                returnFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    open fun returnFilters() {
        val returnIntent = Intent()
        returnIntent.putExtra(MainActivity.generalFiltersExtra, this.generalFilters)
        returnIntent.putExtra(MainActivity.sectionsFiltersExtra, this.sectionFilters)
        // With no host activity, no result is set and nothing is finished.
        this.activity?.setResult(Activity.RESULT_OK, returnIntent)
        this.activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
