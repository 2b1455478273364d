/*
 * Declares one callback that passes a Login model object to implementers.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import belritix.educaria.es.alexiaprofesores.presentation.model.Login

interface LoginListener {
    fun onLogin(login: Login)
}
