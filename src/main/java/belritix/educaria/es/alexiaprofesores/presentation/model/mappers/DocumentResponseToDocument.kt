/*
 * Builds a Document from a DocumentResponse, copying the name and url as they are and turning the
 * raw fecha into display text with DateHelper.formatLongDateTime.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.domain.model.DocumentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Document

object DocumentResponseToDocument {
    fun turnInto(documentResponse: DocumentResponse): Document {
        val document = Document()
        document.name = documentResponse.nombreDocumento
        document.date = DateHelper.formatLongDateTime(documentResponse.fecha)
        document.url = documentResponse.url
        return document
    }
}
