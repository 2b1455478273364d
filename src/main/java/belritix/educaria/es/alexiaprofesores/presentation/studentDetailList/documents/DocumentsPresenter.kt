package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

/**
 * [DocumentsPresenter] loads the student documents for the [DocumentsListFragment] view and opens a selected document
 */
interface DocumentsPresenter : Presenter<Context, DocumentsView> {
    /**
     * The url is what gets downloaded. fileName is the name the file is saved under and then
     * opened with.
     */
    fun openDocument(url: String, fileName: String)
}
