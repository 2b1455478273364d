/*
 * Lists Interview items as list_item_interview rows whose holders report three separate actions
 * through TripleListener. The adapter relays each one, with the same position, to the matching
 * method of the OtherTripleListener it was given. A second view type builds a
 * list_item_student_footer row as a FooterViewHolder, which is never bound.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.OtherTripleListener
import belritix.educaria.es.alexiaprofesores.common.adapter.TripleListener
import belritix.educaria.es.alexiaprofesores.students.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class InterviewsAdapter(private val interviewList: List<Interview>,
                        private val viewListener: OtherTripleListener,
                        private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), TripleListener {

    override fun getItemCount(): Int {
        return interviewList.size
    }

    override fun onFirst(position: Int) {
        viewListener.onFirst(position)
    }

    override fun onSecond(position: Int) {
        viewListener.onSecond(position)
    }

    override fun onThird(position: Int) {
        viewListener.onThird(position)
    }

    /**
     * The view type comes from a runtime type check on the element: interviewViewType for an
     * Interview, interviewFooterViewType otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (interviewList[position] is Interview) AppConfig.interviewViewType else AppConfig.interviewFooterViewType
    }

    /**
     * Only InterviewViewHolder rows get data; footer rows stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InterviewViewHolder) holder.bind(interviewList[position])
    }

    /**
     * InterviewViewHolder receives the context passed to the adapter, not parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AppConfig.interviewViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_interview, parent, false)
            InterviewViewHolder(view, this, context)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_student_footer, parent, false)
            FooterViewHolder(view)
        }
    }

}
