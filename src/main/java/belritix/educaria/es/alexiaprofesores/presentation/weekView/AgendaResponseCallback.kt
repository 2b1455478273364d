/*
 * Turns an agenda response into WeekView events on the presenter's shared events list, then
 * records the requested year and month in sessionsByHour and asks the view to redraw. Only
 * sessions (type 18) and accepted interviews (types 1 and 2 with state 'A') become events. The
 * month is recorded on any success, even a null response, but on failure only for error code
 * THIRTEEN. Every failure is passed on to the view's showError.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

import android.graphics.Color
import android.util.Log

import java.util.ArrayList

/**
 * One callback per request. requestDate is parsed by the presenter into the year and month stored
 * in sessionsByHour.
 */
class AgendaResponseCallback internal constructor(private val presenter : WeekViewPresenter,private val requestDate:String) : ResultCallback<AgendaResponse> {

    override fun onSuccess(data: AgendaResponse?) {
        if (data != null) {
            data.coleccion?.forEach {
                // Because && binds tighter than ||, this reads as: type 18, or type 1 or 2 whose
                // estadoEntrevista is 'A'. All other entries are ignored.
                if (it.tipoEvento == 18 || it.tipoEvento == 1 && it.estadoEntrevista == 'A' || it.tipoEvento == 2 && it.estadoEntrevista == 'A') {
                    val fechaSplit = it.fecha?.split("T")

                    val id = if (it.tipoEvento != 18) {
                        it.guidEntrevista
                    } else {
                        it.guidSesion
                    }
                    // Takes the date part before "T" in fecha, then dateTimeSeparator, then the hour with
                    // ":00" appended. With horaInicio "09:30", the time part becomes "09:30:00". A
                    // null fecha leaves the date part empty.
                    val startTime = DateHelper.instance.parseToCalendar("${fechaSplit?.get(0) ?: ""}${AppConfig.dateTimeSeparator}${it.horaInicio}:00")
                    // Built like startTime but from horaFinal, so both ends share the same date
                    // part.
                    val endTime = DateHelper.instance.parseToCalendar("${fechaSplit?.get(0) ?: ""}${AppConfig.dateTimeSeparator}${it.horaFinal}:00")

                    val name =
                            if (it.tipoEvento != 18) {
                                presenter.context.getString(R.string.calendar_screen_interview)
                            } else {
                                it.grupo + "\n" + it.nombreAsignatura
                            }
                    val isInterview = it.tipoEvento != 18
                    // A null colorAsignatura falls back to black. Interviews always take the app's
                    // primary color.
                    val color = if (it.tipoEvento != 18) android.support.v4.content.ContextCompat.getColor(presenter.context, R.color.colorPrimary) else Color.parseColor(it.colorAsignatura ?: "#000000");

                    // The id is the hash of the guid joined with fecha, so the same guid on
                    // another date gets a different id. A null guid or fecha is joined as the text
                    // null.
                    val weekEvent = com.alamkanak.weekview.WeekViewEvent("$id${it.fecha}".hashCode().toLong(), name, startTime, endTime)
                    weekEvent.color = color

                    // Events already in the list by equals are only logged, so a month that is
                    // fetched again does not add duplicates.
                    if (!presenter.events.contains(weekEvent)) {
                        presenter.events.add(weekEvent)
                    } else {
                        Log.i("Calendar", "Repe")
                    }

                }
            }
        }
        // This runs even when data is null, so the month still counts as requested before the view
        // redraws.
        storeRequestedDate()
        presenter.view.showEvents()
    }


    override fun onError(errorResponse: ErrorResponse?) {
        // Error code THIRTEEN also marks the month as requested; the fragment's showError shows no
        // message for that code.
        checkSessionExpired(errorResponse)
        presenter.view.showError(Error(errorResponse?.errorCode, errorResponse?.descripcion))
    }


    private fun checkSessionExpired(errorResponse: ErrorResponse?) {
        if (errorResponse?.errorCode == ErrorCode.THIRTEEN.errorCode) {
            storeRequestedDate()
        }
    }

    private fun storeRequestedDate() {
        // Maps each parsed year to its list of months. A month is added at most once per year.
        if (!presenter.sessionsByHour.keys.contains(presenter.parseRequest(requestDate).year())) {
            val list = ArrayList<Int>()
            list.add(presenter.parseRequest(requestDate).month())
            presenter.sessionsByHour[presenter.parseRequest(requestDate).year()] = list
        } else {
            val list = presenter.sessionsByHour[presenter.parseRequest(requestDate).year()]
            // The year key was found, so the list is non-null. A month already present is not
            // added a second time.
            if (!list!!.contains(presenter.parseRequest(requestDate).month())) {
                presenter.sessionsByHour[presenter.parseRequest(requestDate).year()]?.add(presenter.parseRequest(requestDate).month())
            }
        }
    }
}
