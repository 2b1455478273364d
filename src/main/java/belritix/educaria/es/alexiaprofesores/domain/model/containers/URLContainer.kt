/*
 * Holds one shared, mutable url string, which any caller can read or reassign through instance.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

import belritix.educaria.es.alexiaprofesores.utils.AppConstants

class URLContainer private constructor(){
    var url: String?

    private object Holder { val INSTANCE = URLContainer() }

    companion object {
        val instance: URLContainer by lazy { Holder.INSTANCE }
    }

    init {
        println("This ($this) is a singleton")
        // Starts from AppConstants.serverBaseUrl on first access to instance.
        url = AppConstants.serverBaseUrl
    }
}
