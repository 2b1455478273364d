/*
 * Lists receivers with a selectable row each and passes every row's check change to the supplied
 * ToggleListener, with the adapter itself acting as the CheckListener given to each
 * ReceiverViewHolder.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.CheckListener
import belritix.educaria.es.alexiaprofesores.common.adapter.ToggleListener
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.ReceiverViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList

class ReceiverAdapter(private val tutorsList: ArrayList<Receiver>,
                      private val viewListener: ToggleListener)
    : RecyclerView.Adapter<ReceiverViewHolder>(), CheckListener {

  override fun getItemCount(): Int = tutorsList.size

  override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
    // The flag is true only for the final row; with three receivers, position 2 gets true and
    // positions 0 and 1 get false.
    if (position == tutorsList.size - 1) holder.bind(tutorsList[position], true)
    else
      holder.bind(tutorsList[position], false)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_receiver, parent, false)
    return ReceiverViewHolder(view, this)
  }

  /**
   * Position and state go through unchanged; tutorsList itself is not updated here.
   */
  override fun onCheckedChange(position: Int, checked: Boolean) = viewListener.onToggleChange(position, checked)

}
