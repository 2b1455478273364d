package belritix.educaria.es.alexiaprofesores.presentation.model

data class IncidencesListByStudent(
        var pagesNumber: Int? = null,
        var currentPage: Int? = null,
        var incidencesList: MutableList<IncidenceByStudent>? = null,
        var urlPicture: String? = null
) {
    /**
     * Without paging info the current page counts as the last one.
     */
    val isLastPage: Boolean
        get() = currentPage == null || pagesNumber == null || currentPage!! >= pagesNumber!!
}
