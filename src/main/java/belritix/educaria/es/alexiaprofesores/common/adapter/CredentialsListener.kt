package belritix.educaria.es.alexiaprofesores.common.adapter

/**
 * Passes a toolbar title and the tag of the fragment it comes from, positionally, so argument
 * order matters.
 */
interface CredentialsListener {
    fun onToolbarTitleChanged(title: String, callingFragmentTag: String)
}
