package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

/**
 * Adds list display and its load error callback to ActivityRemovalView.
 */
public interface ActivitiesListView : ActivityRemovalView {

     fun showActivities(activities: ArrayList<ActivityCard>)

     fun showActivitiesError(error: Error)

}
