/*
 * Presenter contract for the marks screen, typed to a Context and a MarksView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface MarksPresenter : Presenter<Context, MarksView>
