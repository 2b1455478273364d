/*
 * A student chooser screen built on ContactsListFragment. It inflates its own layout, hands the
 * base class its refresh, empty, error and recycler views, and sets the recipient type to student.
 * It also wires the search view to SearchQueryListener and ClearSearchClickListener. When onRight
 * fires for a row, the contact's id is passed to the host activity through ValueListener. Several
 * base hooks are left empty here.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.studentlist

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.common.adapter.ValueListener

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

class StudentListNewInterviewFragment : ContactsListFragment() {
    private lateinit var activityListener: ValueListener

    override fun setupConfirmButtonText() {
        //No implementado
    }

    override fun getScreenTitle(): String {
        return TAG
    }

    /**
     * The view? followed by a non-null cast throws if the view is null, so this needs the inflated
     * layout. Each found view is assigned to the base class field that the list logic uses.
     */
    override fun findViews(view: View?) {
        //Buscamos al SwipeRefreshLayout
        val swipeRefreshLayout =
            view?.findViewById<View>(R.id.studentsListNewInterviewSwipeRefresh) as SwipeRefreshLayout
        contactListSwipeRefresh = swipeRefreshLayout

        //Buscamos la vista que se muestra en caso de lista vacía.
        val emptyView =
            view.findViewById<View>(R.id.studentsListNewInterviewEmptyView) as SwipeEmptyViewComponent
        contactListEmptyView = emptyView

        //Buscamos al otro SwipeRefreshLayout
        val errorSwipeRefreshLayout =
            view.findViewById<View>(R.id.studentsListNewInterviewErrorSwipeRefresh) as SwipeRefreshLayout
        contactListErrorSwipeRefresh = errorSwipeRefreshLayout

        //Buscamos el RecyclerView
        val recyclerView = view.findViewById<View>(R.id.studentsListNewInterviewRecyclerView) as RecyclerView
        contactRecyclerView = recyclerView
    }

    override fun setupCheckBoxListener() {
        //No implementado
    }


    companion object {
        /**
         * Also returned as the screen title and through the tag property.
         */
        private var TAG = "StudentListNewInterviewFragment"

        val tag: String
            get() = TAG

        fun newInstance(): StudentListNewInterviewFragment {
            return StudentListNewInterviewFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the base list loads students as recipients.
        tipoDestinatario = RecipientType.TIPO_DESTINATARIO_STUDENT
    }

    override fun onLeft(position: Int) {
        //No implementado
    }

    /**
     * The contact at the position is looked up in allContacts. The !! throws if there is no
     * contact there or its id is null.
     */
    override fun onRight(position: Int) {

        val contact: ContactDestination? = allContacts?.contactsList?.get(position)

        val idContacto: String = contact?.idContacto!!

        // activityListener is set only when the host context implements ValueListener; otherwise
        // this access throws because the property is never initialised.
        activityListener.onValue(idContacto)
    }

    override fun setContactListSwipeRefreshHeight() {
        setContactListSwipeRefreshHeightImpl()
    }


    override fun setupConfirmButton() {
        //No implementado
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to Firebase Analytics each time it resumes; nothing is reported if
        // the application instance or analytics is null.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
            activity!!,
            ScreenKeys.studentInterviewListScreen,
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_student_list_new_interview, container, false)
    }

    /**
     * setupSearchView and styleSearchText both read view!!, which is non-null here because
     * onCreateView has already returned the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        styleSearchText()
        // Focus is cleared last because styleSearchText expands the search field, which can give
        // it focus.
        view.findViewById<SearchView>(ViewIds.contactSearchView).clearFocus()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement ValueListener leaves activityListener unset.
        if (context is ValueListener) {
            activityListener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupSearchView() {
        //En primer lugar, inicializamos una instancia de SearchView a partir de su id.
        //Después, seteamos un OnQueryTextListener que al permitir recoger tanto el evento textChange como
        //textSubmit.
        view!!.findViewById<SearchView>(ViewIds.contactSearchView)
            .setOnQueryTextListener(SearchQueryListener(this))
        //Configuración del botón "x"
        view!!.findViewById<SearchView>(ViewIds.contactSearchView).findViewById<ImageView>(R.id.search_close_btn)
            .setOnClickListener(
                ClearSearchClickListener(this)
            )
    }

    private fun styleSearchText() {
        //Cambios en el texto por defecto del SearchView.
        view!!.findViewById<SearchView>(ViewIds.contactSearchView).isIconified = false
        val searchText = view!!.findViewById<SearchView>(ViewIds.contactSearchView)
            .findViewById<View>(R.id.search_src_text) as EditText
        // context!! throws if the fragment is detached, so this must run while attached.
        searchText.setTextColor(ContextCompat.getColor(context!!, R.color.black_semitransparent))
    }

    protected fun setContactListSwipeRefreshHeightImpl() {
    }




}
