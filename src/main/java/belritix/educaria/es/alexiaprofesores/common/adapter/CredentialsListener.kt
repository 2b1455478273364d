package belritix.educaria.es.alexiaprofesores.common.adapter

/**
 * Passes the user and password strings positionally, so argument order matters.
 */
interface CredentialsListener {
    fun onCredentials(user: String, password: String)
}
