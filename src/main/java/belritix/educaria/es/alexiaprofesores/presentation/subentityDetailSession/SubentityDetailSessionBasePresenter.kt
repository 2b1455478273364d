/*
 * Base for session subentity presenters: holds the context, view and repository given to
 * attachBase, and posts bodies through a use case whose reply goes to PostResultCallback, which
 * reads view back from this presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.usecases.PostSubentityDetailSessionUseCase

import android.content.Context

/**
 * Subclasses must call attachBase before posting or touching view; the lateinit fields throw
 * otherwise.
 */
abstract class SubentityDetailSessionBasePresenter {
    protected lateinit var context: Context
    /**
     * Must stay public, because PostResultCallback reads it from outside the class hierarchy.
     */
    lateinit var view: SubentityDetailSessionView
    protected lateinit var repository: TeacherApiRequests


    protected fun attachBase(context : Context, view: SubentityDetailSessionView, repository: TeacherApiRequests){
        this.context=context
        this.view=view
        this.repository=repository
    }

    protected fun postSubentityDetailSession(subentityDetailSessionPostBody: SubentityDetailSessionPostBody,
                                             rowEstado: RowState) {
        // Each post gets its own use case and a callback carrying its row state, so each reply is
        // matched to its operation without shared fields.
        PostSubentityDetailSessionUseCase(repository).postSubentityDetailSession(subentityDetailSessionPostBody,
                PostResultCallback(this, rowEstado))
    }

    companion object {
        private var TAG = "SubentityDetailSessionPresenter"
    }

}
