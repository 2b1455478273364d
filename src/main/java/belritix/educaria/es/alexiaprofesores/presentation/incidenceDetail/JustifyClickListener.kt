/*
 * When the justify button is tapped, asks the fragment's presenter to justify the incidence and
 * shows the loading spinner.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import android.view.View

class JustifyClickListener(private val fragment: IncidenceDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.justifyIncidence()
        fragment.setLoadingVisible(true)
    }

}
