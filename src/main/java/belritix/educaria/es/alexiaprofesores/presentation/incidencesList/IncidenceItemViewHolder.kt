/*
 * Adds no behavior: passes the item view, listener and context unchanged to
 * OptionsIncidenceViewHolder, giving the incidences list its own holder type.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.common.adapter.IdListener
import android.content.Context
import android.view.View

class IncidenceItemViewHolder(itemView: View,
                              adapterListener: IdListener,
                              context: Context) : OptionsIncidenceViewHolder(itemView, adapterListener, context)
