/*
 * Shared base for session-detail fragments. onAttach takes the host as a ToggleTextListener and
 * onCreate reads the session id and date from the arguments. The modified flag, set by the edit
 * listeners, decides whether confirmLeave asks about saving or simply calls onEnabled(false) on
 * the host. confirmErase confirms with the user before calling the subclass's erase, and save is
 * reached from a click listener. An error whose code requires logout is sent to
 * basePresenter.logout.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.ToggleTextListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextWatcher
import android.view.View
import android.widget.Button

abstract class BaseSubentityDetailSessionFragment:BaseFragment() {

    /**
     * If the fragment has no arguments, these stay unset, and reading them throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var sessionId:String
    internal lateinit var sessionDate:String
    /**
     * Set by the edit listeners; confirmLeave reads it to decide whether to ask about saving.
     */
    var modified = false
    /**
     * Assigned only when the host context implements ToggleTextListener; otherwise reading it,
     * directly or through activityListener, throws.
     */
    lateinit var subentityDetailSessionActivityListener:ToggleTextListener
    val activityListener:ToggleTextListener get() = subentityDetailSessionActivityListener
    protected val textWatcher:TextWatcher = ChangeTrackingTextWatcher(this)
    // Its JVM setter keeps clear of the setPresenter that the subclasses declare.
    @set:JvmName("assignPresenter")
    var presenter:SubentityDetailSessionPresenter? = null

    override fun onAttach(context:Context) {
        super.onAttach(context)
        if (context is ToggleTextListener) {
            subentityDetailSessionActivityListener = context
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The empty-string default is returned when the key is missing, so the !! only narrows
            // the platform type.
            sessionId = it.getString(ARGUMENT_SESSION_ID, "")!!
            sessionDate = it.getString(ARGUMENT_SESSION_DATE, "")!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleError(error:Error) {
        // A null errorCode throws NullPointerException here, before any branch is chosen.
        if (ErrorCode.shouldLogOut(error.errorCode!!)) {
            basePresenter.logout()
        } else {
            onUnhandledError()
        }
    }


    fun confirmLeave() {
        if (modified) {
            // context!! throws if the fragment is no longer attached when the dialog is requested.
            val dialogBuilder = AlertDialog.Builder(context!!)
            dialogBuilder.setTitle(getString(R.string.activity_detail_save_title))
            dialogBuilder.setMessage(getString(R.string.activity_detail_save_message))
            // Yes goes to ConfirmDialogClickListener and no to ToggleDialogClickListener, and both
            // receive this fragment.
            dialogBuilder.setPositiveButton(android.R.string.yes, ConfirmDialogClickListener(this))
            dialogBuilder.setNegativeButton(android.R.string.no, ToggleDialogClickListener(this))
            dialogBuilder.show()
        } else {
            // With no unsaved edits, no dialog is shown and the host is told onEnabled(false) at
            // once.
            subentityDetailSessionActivityListener.onEnabled(false)
        }
    }

    /**
     * Shows the erase confirmation. Yes calls erase through EraseConfirmListener, and no
     * uses NoOpDialogClickListener.
     */
    fun confirmErase() {

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.activities_list_erase_confirmation_title)
        builder.setMessage(R.string.activities_list_erase_confirmation_message)
        builder.setPositiveButton(android.R.string.yes, EraseConfirmListener(this))
        builder.setNegativeButton(android.R.string.no, NoOpDialogClickListener)

        builder.show()
    }

    /**
     * The button is visible only for a card that is not yet evaluated and is evaluable. For
     * example, hasBeenEvaluated=false with isEvaluable=true gives VISIBLE. A null card, a null
     * hasBeenEvaluated, or a null isEvaluable on an unevaluated card throws NullPointerException.
     */
    protected fun updateEvaluateButton(card:Card?, evaluateButton:Button) {
        if(card?.hasBeenEvaluated!!) {
            evaluateButton.visibility = View.GONE
        } else if(card.isEvaluable!!) {
            evaluateButton.visibility = View.VISIBLE
        } else {
            evaluateButton.visibility = View.GONE
        }
    }

    protected fun bindEvaluateButton(evaluateButton:Button, card:Card?) {
        // The card is passed to the listener as is, including null.
        evaluateButton.setOnClickListener(OpenStudentsListClickListener(this, card))
    }

    /**
     * Called by EraseConfirmListener only after the user confirms the dialog from confirmErase.
     */
    abstract fun erase()

    abstract fun save()

    private fun onUnhandledError() {}

    companion object {

        private val TAG = "SubentityDetailSessionFragment"

        private val SAVED_CURRENT_ITEM = "savedCurrentItem"
        private val ARGUMENT_SESSION_DATE = "ArgumentSessionDate"
        private val ARGUMENT_SESSION_ID = "ArgumentSessionID"

        private val ARGUMENT_SUBJECT_ID = "argumentSubjectId"
        private val ARGUMENT_SESSION_NAME = "ArgumentSessionName"
        private val REQUEST_CODE = 102

        /**
         * These getters expose the private argument keys so callers can fill the bundle that
         * onCreate reads. Here only the id and date keys are read.
         */
        val argumentSessionId:String
            get() = ARGUMENT_SESSION_ID
        val argumentSessionName:String
            get() = ARGUMENT_SESSION_NAME
        val argumentSessionDate:String
            get() = ARGUMENT_SESSION_DATE
        val requestCode:Int
            get() = REQUEST_CODE
        val argumentSubjectId:String
            get() = ARGUMENT_SUBJECT_ID
    }
}
