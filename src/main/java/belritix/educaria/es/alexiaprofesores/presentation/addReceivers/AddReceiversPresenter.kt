/*
 * Presenter contract for the add-receivers screen, typed with an Android Context and
 * AddReceiversView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface AddReceiversPresenter : Presenter<Context, AddReceiversView>
