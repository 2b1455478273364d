package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

/**
 * Adds a refresh trigger to the ActivityRemovalPresenter operations.
 */
interface RefreshableView: ActivityRemovalPresenter {
    fun onRefresh()

}
