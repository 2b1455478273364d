/*
 * Hosts the session detail screen. It builds the SessionDetailFragment and wires a
 * SessionDetailPresenterImpl between this activity, the fragment and the base class's repository.
 * The collapsing header is filled through the DetailListener callbacks. The register and
 * annotation buttons log analytics and then forward to the fragment through the LifecycleListener
 * captured at the end of onCreate. The toolbar title changes with the app bar's collapse state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.DetailListener
import belritix.educaria.es.alexiaprofesores.common.adapter.LifecycleListener
import belritix.educaria.es.alexiaprofesores.utils.NumberUtils
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.MenuItem
import android.widget.TextView

class SessionDetailActivity : BaseFragmentActivity(), DetailListener {

    /**
     * attachListener sets this only when the current fragment implements LifecycleListener.
     * RegisterClickListener and AnnotationClickListener read it on each click.
     */
    internal lateinit var listener: LifecycleListener

    /**
     * These are the intent extra keys. Code that launches this screen must put the session GUID
     * and date under these names, because createFragment reads them back with the same keys.
     */
    companion object {
        private val extraDateKey = "ExtraDate"
        private val extraGuidSessionKey = "ExtraGuidSession"
        val extraDate: String
            get() = extraDateKey
        val extraGuidSession: String
            get() = extraGuidSessionKey
    }

    override fun createFragment(): Fragment {
        val fragment = SessionDetailFragment()

        // Both extras are read as non-null String, so the launching intent must carry them.
        val guidSession: String = intent.getStringExtra(extraGuidSessionKey)
        val sessionDate: String = intent.getStringExtra(extraDateKey)

        // The presenter gets this activity as its context and the fragment as its view, so results
        // from the fetchers' callbacks reach the fragment.
        val sessionDetailPresenter = SessionDetailPresenterImpl(guidSession, sessionDate)
        sessionDetailPresenter.attach(this, fragment, repository)
        fragment.attachPresenter(sessionDetailPresenter)

        // The same GUID and date are also passed as fragment arguments, under the fragment's own
        // keys.
        val arguments = Bundle()
        arguments.putString(SessionDetailFragment.argumentGuidSessionKey, guidSession)
        arguments.putString(SessionDetailFragment.argumentDateKey, sessionDate)
        fragment.arguments = arguments

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_session_detail)

        setupToolbar()
        setupButtonListeners()

        // This runs last in onCreate, after the base class setup and the layout, so the current
        // fragment can be looked up.
        this.attachListener()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem?): Boolean {
        // The up arrow enabled in setupToolbar closes the screen, and the event is still passed on
        // to super.
        if (menuItem?.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onMessage(title: String) {

    }

    /**
     * Writes the four header values into their TextViews, looking each view up again on every
     * call.
     */
    override fun onDetails(hour: String, group: String, dateAndEvaluation: String, sessionName: String) {
        val hourTextView = findViewById<TextView>(ViewIds.hourTextView)
        hourTextView.text = hour
        val groupTextView = findViewById<TextView>(ViewIds.groupTextView)
        groupTextView.text = group
        val dateAndEvaluationTextView = findViewById<TextView>(ViewIds.dateAndEvaluationTextView)
        dateAndEvaluationTextView.text = dateAndEvaluation
        val sessionNameTextView = findViewById<TextView>(ViewIds.sessionNameTextView)
        sessionNameTextView.text = sessionName
    }

    /**
     * Only a true flag changes the button: it gets the roll-call-passed label and the compact
     * style. A false flag leaves the button as it was.
     */
    override fun onFlag(flag: Boolean) {
        if (flag) {
            val registerButton = findViewById<AppCompatButton>(ViewIds.takeRegisterButton)
            registerButton.text = getString(R.string.student_list_rollcall_passed)
            styleRegisterButton()
        }
    }

    //region Private Methods

    private fun attachListener() {
        val currentFragment = currentFragment
        if (currentFragment is LifecycleListener) {
            listener = currentFragment
        }
    }


    private fun styleRegisterButton() {
        // Sets a negative drawable padding, a left padding of 15 converted by NumberUtils.dpToPx,
        // and a text size of 10 scaled pixels.
        findViewById<AppCompatButton>(ViewIds.takeRegisterButton).compoundDrawablePadding = -30
        findViewById<AppCompatButton>(ViewIds.takeRegisterButton).setPadding(NumberUtils.dpToPx(15, this), 0, 0, 0)
        findViewById<AppCompatButton>(ViewIds.takeRegisterButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }

    private fun setupButtonListeners() {
        findViewById<AppCompatButton>(ViewIds.takeRegisterButton).setOnClickListener(RegisterClickListener(this))
        findViewById<AppCompatButton>(ViewIds.takeAnnotationButton).setOnClickListener(AnnotationClickListener(this))
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        // The title starts empty, and ToolbarTitleListener fills it in when the app bar changes
        // state.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // supportActionBar is non-null here because setSupportActionBar was just called with this
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(ToolbarTitleListener(this))
    }

    //endregion
}
