package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Document
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.DocumentResponseToDocument

/**
 * [DocumentsCallback] deals with the succes and error cases of the request made to the backend server.
 *
 * @see ResultCallback
 */
class DocumentsCallback(private val presenter: DocumentsPresenterImpl) : ResultCallback<StudentDocumentsResponse> {

    /**
     * Process the error from server
     *
     * @param errorResponse the error
     * @see ErrorResponse
     */
    override fun onError(errorResponse: ErrorResponse?) { presenter.view.showError(
            error = Error(code = errorResponse?.errorCode, description = errorResponse?.descripcion)
    )}

    /**
     * Process response from server
     *
     * @param result the response
     * @see StudentDocumentsResponse
     */
    override fun onSuccess(result: StudentDocumentsResponse?) {
        val documentsList = arrayListOf<Document>() //list to hold the student documents
        // A null result or a null collection gives an empty list. Items are mapped in the order
        // the server sends them.
        result?.coleccion?.forEach { item -> documentsList.add(DocumentResponseToDocument.turnInto(item)) }
        // The view is always notified on success, even with no items. This is also what hides the
        // loading indicator.
        presenter.view.showDocuments( //show data from server
                documents = documentsList)
    }

}
