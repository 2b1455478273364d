package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcelable

/** Fields shared by the activity, annotation and task cards of a session. */
abstract class Card(
    var sessionId: String? = null,
    var title: String? = null,
    var visibility: Int? = null,
    var date: String? = null,
    var description: String? = null,
    var isEvaluable: Boolean? = null,
    var hasBeenEvaluated: Boolean? = null
) : Parcelable
