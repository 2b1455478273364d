package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * An error to show: the backend (or local) error code and its message.
 */
data class Error(val code: Int?, val description: String?) {
    val errorCode: Int? get() = code
}
