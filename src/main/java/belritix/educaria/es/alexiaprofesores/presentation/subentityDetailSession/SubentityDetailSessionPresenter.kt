/*
 * Presenter contract for session-detail screens: it attaches with a Context and a
 * SubentityDetailSessionView, and adds attachment downloading.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface SubentityDetailSessionPresenter:Presenter<Context, SubentityDetailSessionView> {

    fun downloadAttachment(url:String, fileName:String)

}
