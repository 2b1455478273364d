/*
 * Holds the context, view and repository handed over by attach, which must run before any of the
 * three lateinit fields is read, or that read throws.
 */
package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import android.content.Context

/**
 * Splash presenter implement
 */
class SplashPresenterImpl : SplashPresenter {

    lateinit var context: Context
    lateinit var view: SplashView
    lateinit var repository: TeacherApiRequests

    /**
     * Attach the view and context
     */
    override fun attach(context: Context, view: SplashView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }
}
