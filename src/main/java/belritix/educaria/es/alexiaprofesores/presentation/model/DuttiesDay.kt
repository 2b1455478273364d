package belritix.educaria.es.alexiaprofesores.presentation.model

/** One day of duties: the date text and the titles of the duties due that day. */
data class DuttiesDay(val date: String?, var duttiesList: ArrayList<String>?)
