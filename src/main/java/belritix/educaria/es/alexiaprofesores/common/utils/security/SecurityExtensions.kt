package belritix.educaria.es.alexiaprofesores.common.utils.security

import belritix.educaria.es.alexiaprofesores.utils.SecurityUtils

fun String?.decodeValue(): String? = SecurityUtils.decodeValue(this)

/**
 * True when the value has a Base64 length (a non-zero multiple of 4), that is, when it may be a
 * stored encoded password rather than the typed one.
 */
fun String?.isInvalidLength(): Boolean = !isNullOrEmpty() && length % 4 == 0
