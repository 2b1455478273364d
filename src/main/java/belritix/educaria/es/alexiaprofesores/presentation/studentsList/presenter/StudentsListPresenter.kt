/*
 * Presenter contract that loads students and evaluations for a programming id and reports the
 * results to a StudentsListView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface StudentsListPresenter: Presenter<Context, StudentsListView> {

    fun loadStudents(id: String)

    fun loadEvaluations(id: String)
}
