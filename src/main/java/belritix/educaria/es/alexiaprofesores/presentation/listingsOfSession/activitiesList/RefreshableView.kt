package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

/**
 * Adds loading the session's activities to the ActivityRemovalPresenter operations.
 */
interface RefreshableView: ActivityRemovalPresenter {
    fun loadActivities()

}
