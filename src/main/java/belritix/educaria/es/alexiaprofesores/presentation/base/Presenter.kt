/*
 * Contract for presenters bound to a context, a view and the API repository. start does nothing
 * unless overridden.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

interface Presenter<T : Any?, V : Any?> {

    fun attach(context: T, view: V, repository: TeacherApiRequests)

    fun start() {}

}
