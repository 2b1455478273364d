package belritix.educaria.es.alexiaprofesores.utils

import java.security.MessageDigest
import java.util.Base64

/**
 * Base64 (standard alphabet, no line breaks) and MD5 of UTF-8 text, as the back end expects.
 */
object SecurityUtils {

    fun encodeValue(value: String?): String? =
        value?.let { Base64.getEncoder().encodeToString(it.toByteArray(Charsets.UTF_8)) }

    /**
     * Null for a null value or one that is not Base64.
     */
    fun decodeValue(value: String?): String? =
        value?.let { runCatching { String(Base64.getDecoder().decode(it), Charsets.UTF_8) }.getOrNull() }

    fun md5Hash(value: String?): String =
        MessageDigest.getInstance("MD5").digest((value ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
