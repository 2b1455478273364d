package belritix.educaria.es.alexiaprofesores.presentation.model

data class CommunicationsList(
        var pagesNumber: Int? = null,
        var currentPage: Int? = null,
        var communicationsList: ArrayList<Communication>? = null
) {
    /**
     * Without paging info the current page counts as the last one.
     */
    val isLastPage: Boolean
        get() = currentPage == null || pagesNumber == null || currentPage!! >= pagesNumber!!
}
