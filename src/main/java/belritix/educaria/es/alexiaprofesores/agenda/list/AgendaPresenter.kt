package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

import com.alamkanak.weekview.WeekViewEvent

import java.util.ArrayList
import java.util.HashMap

/**
 * Presenter contract for the agenda list: loadAgenda starts a request for a date range and filter
 * options, and the two getters expose the presenter's hour index and week events.
 */
interface AgendaPresenter : Presenter<Context, AgendaView> {

    fun loadAgenda(
        initDate: String, endDate: String, showConvocations: Boolean, showOwnerEvents: Boolean,
        description: String?, description2: String?
    )

    fun getSessionsByHour(): HashMap<Int, ArrayList<Int>>

    fun getEvents(): ArrayList<WeekViewEvent>
}
