/*
 * Hosts the interview detail screen. createFragment reads the interview GUID and the scheduled
 * flag from the intent, builds a presenter for that GUID attached to the fragment and repository,
 * and passes both values to the fragment as arguments. onCreate sets the toolbar title and the
 * request-button panel from the scheduled flag. It also keeps the current fragment as the listener
 * that accept and reject clicks call. onMessageParts fills the header, and onFlags decides which
 * request buttons show.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedMessageListener
import belritix.educaria.es.alexiaprofesores.common.adapter.NavigationListener as InterviewDetailFragmentListener

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions

class InterviewDetailActivity : BaseFragmentActivity(), ExtendedMessageListener {
    /**
     * Assigned only when the current fragment implements the listener type. The accept and reject
     * click listeners read it, so it must be set before those buttons are clicked.
     */
    internal lateinit var listener: InterviewDetailFragmentListener
    /**
     * Set only by createFragment from the intent extra, and false when the extra is absent. The
     * toolbar title and the request-button panel both depend on it.
     */
    private var scheduled: Boolean = false

    override fun createFragment(): Fragment {
        val fragment = InterviewDetailFragment()
        val interviewGuid = intent.getStringExtra(extraGuidInterview)
        scheduled = intent.getBooleanExtra(extraGuidInterviewModeScheduled, false)

        val presenter = InterviewDetailPresenterImpl(interviewGuid)
        // The fragment is passed as the presenter's view, so presenter results update the fragment
        // rather than this activity.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)

        val args = Bundle()
        args.putString(InterviewDetailFragment.guidArgumentKey, interviewGuid)
        args.putBoolean(InterviewDetailFragment.modeArgumentKey, scheduled)
        fragment.arguments = args

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interview_detail)
        setupToolbar()
        updateRequestButtonsVisibility()
        bindFragmentListener()

    }

    private fun updateRequestButtonsVisibility() {
        if (scheduled) {
            findViewById<LinearLayout>(ViewIds.interviewRequestButtons)
                .visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.interviewRequestButtons)
                .visibility = View.VISIBLE
        }

    }

    private fun setupToolbar() {
        if (scheduled) {
            findViewById<Toolbar>(ViewIds.toolbar).title =
                    getString(R.string.interview_scheduled)
        } else {
            findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.interview_request)
        }
        setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onMessage(title: String) {

    }

    override fun onMessageParts(studentName: String, group: String, urlProfilePicture: String) {

        findViewById<TextView>(ViewIds.intervieweeNameTextView).text = studentName

        findViewById<TextView>(ViewIds.groupTextView).text = group

        // The placeholder shows until the picture loads, and the image is cropped to a circle.
        GlideApp.with(this)
            .load(urlProfilePicture)
            .placeholder(R.drawable.img_placeholder_alumn)
            .apply(
                RequestOptions.circleCropTransform()
            )
            .into(findViewById<ImageView>(ViewIds.studentImageView))
    }

    /**
     * flag1 decides whether the panel shows at all. flag2 and flag3 reveal the reject and accept
     * buttons, and flag4 picks the reject button's label. For example, (true, true, false, true)
     * shows the panel and a reject button labelled with interview_cancel. The accept button keeps
     * its current visibility, because nothing here hides either button.
     */
    override fun onFlags(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
        if (flag1) {
            findViewById<LinearLayout>(ViewIds.interviewRequestButtons)
                .visibility = View.VISIBLE

            if (flag2) {
                if (flag4) {
                    findViewById<Button>(ViewIds.rejectInterviewButton)
                        .text = getString(R.string.interview_cancel)
                } else {
                    findViewById<Button>(ViewIds.rejectInterviewButton)
                        .text = getString(R.string.interview_reject)
                }
                findViewById<Button>(ViewIds.rejectInterviewButton)
                    .visibility = View.VISIBLE
            }
            if (flag3) {
                findViewById<Button>(ViewIds.acceptInterviewButton)
                    .visibility = View.VISIBLE
            }

            // Listeners are attached only when the panel is shown. setOnClickListener replaces any
            // earlier listener, so repeated calls do not stack.
            setupButtonListeners()
        } else {
            findViewById<LinearLayout>(ViewIds.interviewRequestButtons)
                .visibility = View.GONE
        }
    }

    private fun setupButtonListeners() {
        findViewById<AppCompatButton>(ViewIds.acceptInterviewButton)
            .setOnClickListener(AcceptInterviewClickListener(this))
        findViewById<AppCompatButton>(ViewIds.rejectInterviewButton)
            .setOnClickListener(RejectInterviewClickListener(this))
    }

    private fun bindFragmentListener() {
        if (currentFragment is InterviewDetailFragmentListener) {
            listener = currentFragment as InterviewDetailFragmentListener
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId

        when (id) {
            // Up navigation closes the activity, and the item is still passed on to super.
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        // Intent extra keys
        val extraGuidInterview = "ExtraGuidInterview"
        val extraGuidInterviewModeScheduled = "ExtraGuidInterviewModeScheduled"
    }
}
