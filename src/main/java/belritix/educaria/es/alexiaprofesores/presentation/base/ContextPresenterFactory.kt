/*
 * Fixes Presenter's type arguments to an Android Context and a BaseView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import android.content.Context

interface ContextPresenterFactory : Presenter<Context, BaseView>
