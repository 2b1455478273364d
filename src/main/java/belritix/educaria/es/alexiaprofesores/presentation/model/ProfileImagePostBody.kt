/*
 * Mutable request body of token, fichero and guidAlumno, each null until set.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class ProfileImagePostBody {
    var token: String? = null
    var fichero: String? = null
    var guidAlumno: String? = null
}
