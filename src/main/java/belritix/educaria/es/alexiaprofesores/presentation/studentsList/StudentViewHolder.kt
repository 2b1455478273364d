/*
 * Student view holder that passes only the item view to StudentViewHolder2, with null for its
 * second argument.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import android.view.View

class StudentViewHolder(itemView: View):StudentViewHolder2(itemView, null)
