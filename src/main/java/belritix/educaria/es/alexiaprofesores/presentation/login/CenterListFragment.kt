/*
 * Shows the centers carried by a Login and, when one is tapped, asks the login presenter to sign
 * in again with that center's id. newInstance stores the Login as a parcelable argument, and
 * onCreate reads it back. onViewCreated installs a layout manager, then builds the adapter with
 * this fragment as its selection listener. setPresenter must run before any tap, because onToggle
 * uses the presenter. Results come back through navigateToMain or showError, and both do nothing
 * once the view is gone.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.adapter.CentersAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Login
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class CenterListFragment : BaseFragment(), SelectionListener, LoginView {

    override fun getScreenTitle(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
            R.layout.fragment_center_list, container, false)

    private lateinit var centerListPresenter: LoginPresenter

    /**
     * Reaches the view through view!!, so it is only valid after onCreateView has returned a view,
     * as it has in onViewCreated.
     */
    private fun setupRecyclerView() {
        val centers = login.centerList
        centerAdapter = CentersAdapter(centers, this)

        val recyclerView = view!!.findViewById(ViewIds.centerRecyclerView) as RecyclerView
        recyclerView.adapter = centerAdapter
    }

    companion object {
        private val TAG = "CenterListFragment"

        fun newInstance(login: Login): CenterListFragment {
            val fragment = CenterListFragment()
            val args = Bundle()
            args.putParcelable(LoginActivity.argumentKey, login)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        login = Login()
        // The non-null assertion throws when the fragment was created without newInstance, because
        // there is then no Login argument.
        login = arguments?.getParcelable<Login>(LoginActivity.argumentKey)!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById(ViewIds.centerRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupRecyclerView()
    }

    /**
     * position indexes login.centerList in adapter order; with a null list centerId is null, and
     * login is still called with the stored institution code, nickname and password.
     */
    override fun onToggle(position: Int) {
        val centers = login.centerList
        val centerId = centers?.get(position)?.idCentro
        centerListPresenter.login(login.codInstitucion, login.nickname, login.password, centerId)
    }

    override fun navigateToMain() {
        // Acts only while the view exists; the host activity is finished before navigateTo opens
        // MainActivity, so the login screens are not kept behind it.
        if (view != null) {
            activity?.finish()
            navigateTo(MainActivity::class.java)
        }
    }


    override fun showError(error: Error?) {
        // Hides the loading indicator, turns the numeric code into a message through ErrorCode,
        // logs and toasts it, then passes the error on to handleError.
        if (view != null) {
            setLoadingVisible(false)
            val errorCode = error?.errorCode as Int
            val context = this.context!!
            val errorMessage = ErrorCode.getMessage(errorCode, context)
            Log.d("InstitureError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error!!)
        }
    }

    /**
     * Only single taps matter in this list, so the multi-select and clear callbacks do nothing.
     */
    override fun onToggleAll(selectedItems: SparseBooleanArray) {}

    override fun onClear(position: Int) {}

    override fun setPresenter(presenter: LoginPresenter) {
        this.centerListPresenter = presenter
    }
    private lateinit var login: Login
    private lateinit var centerAdapter: CentersAdapter
}
