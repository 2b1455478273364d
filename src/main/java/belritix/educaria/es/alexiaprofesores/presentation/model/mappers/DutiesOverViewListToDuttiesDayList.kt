/*
 * Groups a flat list of duty overviews into one DuttiesDay per distinct date text, each holding
 * the titles of that date's duties, and returns the days sorted by that text. The work runs in
 * three passes, in this order: collect the unique days, give each day an empty title list, then
 * append each overview's title to the days whose date matches.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.presentation.model.DuttiesDay
import belritix.educaria.es.alexiaprofesores.presentation.model.DutyOverview
import java.util.Collections

object DutiesOverViewListToDuttiesDayList {

    fun turnInto(duttiesOverviewList: ArrayList<DutyOverview>): ArrayList<DuttiesDay> {

        val duttiesDayList = ArrayList<DuttiesDay>()

        duttiesOverviewList.forEach{ elemento ->
            if (!duttiesDayList.contains(DuttiesDay(elemento.date.toString(), null))) {
                duttiesDayList.add(DuttiesDay(elemento.date.toString(), null))
            }
        }

        duttiesDayList.forEach { elementoDay ->
            elementoDay.duttiesList = ArrayList()
        }

        duttiesOverviewList.forEach { elementoOverview ->
            duttiesDayList.forEach { elementoDay ->
                if (elementoDay.date == elementoOverview.date) {
                    // Throws NullPointerException when an overview that matches a day has a null
                    // title.
                    elementoDay.duttiesList?.add(elementoOverview.title!!)
                }
            }
        }

        // Sort the days by their date text
        Collections.sort(duttiesDayList, Comparator { o1: DuttiesDay?, o2: DuttiesDay? ->
            if (o1?.date!!.compareTo(o2?.date!!) < 0) {
                return@Comparator -1
            } else {
                if (o1.date == o2.date) 0 else 1
            }
        })

        return duttiesDayList
    }
}
