/*
 * Holds a user's token, nickname, url, app code, password, PIN flag, language, and school id and
 * name as one value.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class User(
          var token: String?,
          val idioma: Int?,
          var nickname: String?,
          val url: String?,
          var appCode: String?,
          var password: String?,
          val isPinEnabled: Boolean? = false,
          val idCentro: Int?,
          val nombreCentro: String? = ""
)
