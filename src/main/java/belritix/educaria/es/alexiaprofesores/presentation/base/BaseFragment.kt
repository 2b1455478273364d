/*
 * Base for the app's fragments. Once the view exists it builds a BasePresenterImpl bound to this
 * fragment and the shared TeacherApiRequests instance, and the presenter reports logout results
 * back through onLogoutDone and onLogoutFailed. handleError asks that presenter to log out for
 * codes that ErrorCode flags, and either logout outcome clears stored credentials and restarts at
 * LoginActivity. The class also offers a non-cancelable loading dialog, dialogs that target this
 * fragment with requestCode, and Intent-starting shortcuts. Form checks take two steps:
 * validateField collects flags that areAllFieldsFilled then reads and empties.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.ui.dialog.ConfirmationDialog
import belritix.educaria.es.alexiaprofesores.ui.dialog.EditTextDialog
import belritix.educaria.es.alexiaprofesores.ui.dialog.LoadingDialogFragment
import belritix.educaria.es.alexiaprofesores.utils.clearCredentials
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

abstract class BaseFragment : Fragment(), BaseView {

    companion object {
        /**
         * Lives in the companion object, so every fragment passes the same value to
         * setTargetFragment; only this class can change it.
         */
        var requestCode = 105
            private set
    }
    private var loadingVisible = false
    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var basePresenter: BasePresenterImpl
        protected set
    val repository = TeacherApiRequests.instance

    abstract fun getScreenTitle(): String

    /**
     * Both outcomes end the same way, so a failed server logout still signs the user out locally.
     */
    override fun onLogoutDone() {
        logout()
    }

    override fun onLogoutFailed() {
        logout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the presenter is created here, basePresenter is usable only from onViewCreated
        // onward, and context!! needs the fragment to be attached.
        initPresenter()
    }

    private fun initPresenter() {
        basePresenter = BasePresenterImpl()
        basePresenter.attach(context!!, this, repository)
    }


    private fun logout() {
        // When the fragment is detached, context is null and the credentials are not cleared.
        context?.apply{ clearCredentials() }
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot return
        // to the signed-out screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this.activity?.finish()
    }

    protected open fun handleError(error: Error) {
        // Throws if the Error carries no code.
        val errorCode = error.errorCode!!
        // Only codes flagged by ErrorCode.shouldLogOut log out. Other codes are
        // ignored here unless a subclass overrides this.
        if (ErrorCode.shouldLogOut(errorCode)) {
            basePresenter.logout()
        }
    }


    protected fun showToast(s: String?) {
        // Skips the toast once the fragment is detached, when context would be null.
        if (isAdded) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
        }
    }

    open fun setLoadingVisible(value: Boolean) {
        if (value) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        loadingVisible = true
        val loadingDialogFragment = LoadingDialogFragment.newInstance()
        // Back and outside touches cannot dismiss it, so only hideLoadingDialog removes it.
        loadingDialogFragment.isCancelable = false
        // Shown in the child fragment manager under the tag that hideLoadingDialog looks up.
        loadingDialogFragment.show(childFragmentManager, LoadingDialogFragment.getTag())
    }

    private fun hideLoadingDialog() {
        loadingVisible = false
        val dialogFragment = childFragmentManager
                .findFragmentByTag(LoadingDialogFragment.getTag())
        // The lookup returns null when no loading dialog is showing, so hiding without a prior
        // show does nothing.
        if (dialogFragment != null && dialogFragment is LoadingDialogFragment) {
            dialogFragment.dismiss()
        }
    }


    private var mViewCache: HashMap<Any, Any>? = null
    /**
     * Open so subclasses can clear their own caches. The overrides shown replace this body without
     * calling super.
     */
    open fun clearViewCache() {
        mViewCache?.apply { this.clear() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    /**navigation */

    fun navigateTo(activity: Class<*>) {
        startActivity(Intent(context, activity))
    }

    fun navigateWithExtra(activity: Class<*>, firstExtra: String, firstString: String) {
        val intent = Intent(context, activity)
        intent.putExtra(firstExtra, firstString)

        startActivity(intent)
    }

    fun navigateWithExtras(
        activity: Class<*>, firstExtra: String, firstString: String, secondExtra: String,
        secondString: String, thirdExtra: String, thirdString: String, fourExtra: String,
        fourString: String, fiveExtra: String, fiveString: String
    ) {
        val intent = Intent(context, activity)
        intent.putExtra(firstExtra, firstString)
        intent.putExtra(secondExtra, secondString)
        intent.putExtra(thirdExtra, thirdString)
        intent.putExtra(fourExtra, fourString)
        intent.putExtra(fiveExtra, fiveString)

        startActivity(intent)
    }

    fun validateField(textInputEditText: TextInputEditText, allfields: ArrayList<Boolean>): Boolean {
        // Any text that is not empty counts as filled, including text made only of spaces.
        val filled = textInputEditText.text.toString() != ""
        // Appends the result for areAllFieldsFilled. For example, validating three fields with the
        // second one blank leaves [true, false, true].
        allfields.add(filled)
        return filled

    }

    open fun showConfirmationDialog(title: String, message: String = "") {
        val confirmationDialog = ConfirmationDialog.newInstance(title, message)

        confirmationDialog.setTargetFragment(this, requestCode)
        // Uses the parent fragmentManager, while the edit-text dialog uses childFragmentManager.
        // fragmentManager!! throws if the fragment is not attached.
        confirmationDialog.show(fragmentManager!!, ConfirmationDialog.tag)
    }

    open fun showEditTextDialog(title: String, message: String = "") {
        val editTextDialog = EditTextDialog.newInstance(title, message)

        editTextDialog.setTargetFragment(this, requestCode)
        editTextDialog.show(childFragmentManager, EditTextDialog.tag)
    }

    fun areAllFieldsFilled(allFields: MutableList<Boolean>): Boolean {
        // Stops at the first false. The list is cleared on both paths so the next round starts
        // empty. [true, false, true] gives false and an empty list gives true.
        allFields.forEach { b: Boolean ->
            if (!b) {
                allFields.clear()
                return false
            }
        }
        allFields.clear()
        return true

    }
    fun hideKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view!! throws if the view is already destroyed. The cast above throws when there is no
        // activity, because null cannot be cast to InputMethodManager.
        inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only when an active network exists and reports itself connected.
        if (connectivityManager.activeNetworkInfo != null) {
            val activeNetworkInfo: NetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }

}
