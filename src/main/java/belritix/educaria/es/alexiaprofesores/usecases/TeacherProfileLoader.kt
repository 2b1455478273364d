/*
 * Loads the teacher profile for the token held by UserContainer.instance and reports the outcome
 * to the caller's ResultCallback through TeacherProfileListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class TeacherProfileLoader(private val repository: TeacherApiRequests) {

  fun execute(listener: ResultCallback<TeacherProfileResponse>) {
    // The token is read from UserContainer.instance at call time, not passed in.
    repository.fetchTeacherProfile(UserContainer.instance.token, TeacherProfileListenerAdapter(listener))
  }
}
