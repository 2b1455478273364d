/*
 * Declares an abstract fragment base whose only override hands view teardown to BaseFragment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment

abstract class BaseIncidencesFragment : BaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
