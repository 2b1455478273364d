/*
 * Builds the request body for saving a session's activity from several sources: the card's fields,
 * the caller's session id, programme type and row state, the stored user token, and the attached
 * files as Base64 PNG strings.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.FicheroAdjunto
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils

import android.util.Base64

object ActivityToSubentityDetailSessionPostBody {
    val TAG = "TaskToSubentityDetailSessionPostBody"
    /**
     * Each file goes through ImageUtils.toPngBytes and then Base64 with NO_WRAP, so the string
     * carries no line breaks. A null attachList gives an empty list, not null.
     */
    private fun createAttachList(attachList: Collection<AttachFile>?): ArrayList<FicheroAdjunto> {
        val listFicherosAdjuntos = arrayListOf<FicheroAdjunto>()
        // Files keep the order in which the collection iterates them.
        if (attachList != null) {
            for (attachFile in attachList)
                listFicherosAdjuntos.add(
                        FicheroAdjunto(
                                String(Base64.encode(ImageUtils.toPngBytes(attachFile.file), Base64.NO_WRAP)),
                                attachFile.name
                        )
                )
        }
        return listFicherosAdjuntos
    }

    /**
     * Reads UserContainer.instance.token with !!, so calling this before a token is stored throws
     * NullPointerException. The arguments must follow the order of
     * SubentityDetailSessionPostBody's constructor. The null in the twelfth place is the slot
     * where the annotation mapper puts a related activity id, and here it is left empty.
     */
    fun turnInto(activity: ActivityCard, sessionId: String, tipoProgDidactica: Int, rowEstado: Int, attachList: Collection<AttachFile>?): SubentityDetailSessionPostBody {
        return SubentityDetailSessionPostBody(
                UserContainer.instance.token!!,
                rowEstado,
                activity.activityId,
                tipoProgDidactica,
                sessionId,
                activity.date,
                activity.visibility,
                activity.isEvaluable,
                activity.title,
                activity.description,
                activity.duration,
                null,
                createAttachList(attachList)
        )
    }
}
