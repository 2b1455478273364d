/*
 * Three singleton screen states; sealed, so a `when` over them can be exhaustive.
 */
package belritix.educaria.es.alexiaprofesores.state

sealed class ViewState {
    object EmptyState : ViewState()
    object IdleState : ViewState()
    object ActiveState : ViewState()
}
