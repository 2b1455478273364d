/*
 * Reports an async outcome as a nullable value or nullable error.
 */
package belritix.educaria.es.alexiaprofesores.data

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

interface ResultCallback<T> {
    fun onSuccess(value: T?)
    fun onError(error: ErrorResponse?)
}
