/*
 * Receives the documents request results from DocumentsCallback.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Document
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

/**
 * [DocumentsView] is responsible for show the documents request response
 */
interface DocumentsView : GenericMarker<DocumentsPresenter> {
    /**
     * Its code and description can be null.
     */
    fun showError(error: Error)
    /**
     * Empty, not null, when the response lacks a collection.
     */
    fun showDocuments(documents: ArrayList<Document>)
}
