/*
 * Builds a TaskCard from a DutyResponse by copying ids, text, visibility, evaluation flags and
 * dates one to one.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.DutyResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard

object DutyResponsetoTaskCard {
    fun turnInto(dutyResponse: DutyResponse): TaskCard {

        // A new card is created on each call, so results never share state.
        var taskCard: TaskCard = TaskCard()
        taskCard.sessionId = dutyResponse.guidSesion
        taskCard.taskId = dutyResponse.guidTarea
        taskCard.date = dutyResponse.fecha
        taskCard.description = dutyResponse.descripcion
        taskCard.title = dutyResponse.nombre
        taskCard.visibility = dutyResponse.visibilidad
        taskCard.isEvaluable = dutyResponse.isEvaluable
        taskCard.hasBeenEvaluated = dutyResponse.haSidoEvaluda
        taskCard.deliveryDate = dutyResponse.fechaEntrega
        // createDate reuses fecha, the same value as date, rather than a separate creation field.
        taskCard.createDate = dutyResponse.fecha

        return taskCard
    }
}
