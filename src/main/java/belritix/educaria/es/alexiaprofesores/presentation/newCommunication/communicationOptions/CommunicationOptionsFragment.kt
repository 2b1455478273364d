/*
 * Shows the send-by-email and allow-answer options as two checkbox rows and returns the chosen
 * values to the caller. newInstance puts the starting flags into the arguments, onCreate copies
 * them into the public fields, and onViewCreated writes them into the checkboxes. The row click
 * listeners update those fields. The save menu item then puts them into a RESULT_OK intent and
 * finishes the activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

class CommunicationOptionsFragment: BaseFragment() {

    companion object {

        /**
         * Returned by getScreenTitle, not shown in the toolbar.
         */
        private var screenName = "CommunicationOptionsFragment"

        private var argSendByEmail = "ArgSendByEmail"
        private var argAllowAnswer = "ArgAllowAnswer"

        /**
         * Use this instead of the constructor, because onCreate reads both flags from the
         * arguments with a non-null assertion.
         */
        fun newInstance(sendByEmail: Boolean,
                        allowAnswer: Boolean): CommunicationOptionsFragment {
            CommunicationOptionsFragment().also { fragment ->
                Bundle().also { bundle ->
                    bundle.putBoolean(argSendByEmail, sendByEmail)
                    bundle.putBoolean(argAllowAnswer, allowAnswer)
                    fragment.arguments = bundle
                }
                return fragment
            }
        }

    }

    /**
     * Current option values. The click listeners write them and sendResultAndFinish reads them, so
     * they can differ from the checkboxes only until a row is tapped.
     */
    var sendByEmail: Boolean = false
    var allowAnswer: Boolean = false

    /**
     * Both rows reuse the same filterCheckBox id, so each lookup is scoped to its include to reach
     * the right box.
     */
    private fun setCheckBoxStates() {
        view!!.findViewById<View>(ViewIds.sendByEmailInclude).run {
            findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked = sendByEmail
        }
        view!!.findViewById<View>(ViewIds.allowAnswerInclude).run {
            findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked = allowAnswer
        }
    }

    private fun setClickListeners() {
        view!!.findViewById<View>(ViewIds.sendByEmailInclude).setOnClickListener(
                SendByEmailClickListener(this)
        )
        view!!.findViewById<View>(ViewIds.allowAnswerInclude).setOnClickListener(
                AllowAnswerClickListener(this)
        )
    }

    /**
     * The result keys come from NewCommunicationFragment, so the caller reads the values with the
     * same keys.
     */
    private fun sendResultAndFinish() {
        val returnIntent = Intent()
        returnIntent.putExtra(
                NewCommunicationFragment.getSendByEmailKey(),
                this.sendByEmail
        )
        returnIntent.putExtra(
                NewCommunicationFragment.getAllowAnswerKey(),
                this.allowAnswer
        )

        // If the fragment is detached, activity is null and no result is sent.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    private fun setFilterLabels() {
        view!!.findViewById<View>(ViewIds.sendByEmailInclude).run {
            findViewById<TextView>(ViewIds.filterTextView).text = getString(R.string.communications_options_send_by_email)
        }
        view!!.findViewById<View>(ViewIds.allowAnswerInclude).run {
            findViewById<TextView>(ViewIds.filterTextView).text = getString(R.string.communications_options_allow_answer)
        }
    }

    override fun getScreenTitle(): String {
        return screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_communication_options, container, false)

    }

    /**
     * Saving returns true to consume the item; any other item, such as home, goes on to the
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.menu_item_save_filters) {
            sendResultAndFinish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // getBoolean returns false for a missing key.
        sendByEmail = this.arguments!!.getBoolean(argSendByEmail)
        allowAnswer = this.arguments!!.getBoolean(argAllowAnswer)
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs only when the application instance exists. Its analytics object may
        // also be null, in which case nothing is logged.
        AlexiaTeacherApplication.instance?.let {
            it.firebaseAnalytics?.setCurrentScreen(activity!!,
                    ScreenKeys.communicationOptionsScreen,
                    null)
        }
    }

    /**
     * Setup that needs the view runs here, because view!! is non-null only after onCreateView has
     * returned the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFilterLabels()
        setCheckBoxStates()
        setClickListeners()
    }

    /**
     * filters_menu supplies the menu_item_save_filters action handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.filters_menu, menu)
    }

}
