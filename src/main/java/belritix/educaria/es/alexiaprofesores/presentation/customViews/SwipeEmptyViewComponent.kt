/*
 * SwipeRefreshLayout that inflates a generic empty-state layout as its own child and fills it from
 * an EmptyState. Both constructors inflate and look up the views, so bindViewModel can be called
 * on any instance to swap the icon, title and body.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class SwipeEmptyViewComponent : SwipeRefreshLayout {

    private var emptyImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var bodyTextView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // The refresh spinner cycles through these four colours, alternating primary and accent.
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated views as children of this layout, which makes them
        // the content pulled by the swipe.
        inflater.inflate(R.layout.generic_empty_view, this, true)
        emptyImageView = findViewById<View>(R.id.generic_empty_view_iv) as ImageView
        titleTextView = findViewById<View>(R.id.generic_empty_view_title_tv) as TextView
        bodyTextView = findViewById<View>(R.id.generic_empty_view_text_tv) as TextView
    }

    /**
     * EmptyState holds resource ids, which are resolved here against this view's context.
     */
    fun bindViewModel(emptyViewModel: EmptyState) {
        emptyImageView!!.setImageDrawable(ContextCompat.getDrawable(context, emptyViewModel.icon))
        titleTextView!!.text = context.getString(emptyViewModel.title)
        bodyTextView!!.text = context.getString(emptyViewModel.description)
    }
}
