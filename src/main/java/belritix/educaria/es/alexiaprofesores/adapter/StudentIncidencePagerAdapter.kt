/*
 * Builds the incidence pages for a class session, either one page holding all students or one page
 * per student. getItem creates each fragment on demand through buildFragment, which pairs the
 * fragment with a fresh presenter, while instantiateItem and destroyItem track fragment tags by
 * position and detach removed fragments from the FragmentManager. Together with getItemPosition
 * returning POSITION_NONE, a data change makes the pager rebuild its pages rather than reuse old
 * ones.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.BaseIncidencesFragment
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.EvaluationsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidencesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidencesListPresenter2
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidencesPresenter
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

import android.content.Context
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter
import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup

import java.util.ArrayList

class StudentIncidencePagerAdapter(private val fragmentManager: FragmentManager?,
                              private val context: Context,
                              private val repository: TeacherApiRequests,
                              private val studentsList: ArrayList<Student>,
                              private val sessionDate: String,
                              private val sessionId: String,
                              private val studentPosition: Int = -1,
                              private val educationalProgrammingId: String,
                              private val useNewFragments: Boolean) : FragmentPagerAdapter(fragmentManager) {

  companion object {
      private const val TAG = "StudIncideViewPagrAdapt"
  }

  private fun buildFragment(position: Int): BaseIncidencesFragment {
    // useNewFragments picks EvaluationsListFragment with an IncidencesPresenter scoped to
    // educationalProgrammingId, otherwise IncidencesListFragment with IncidencesListPresenter2;
    // both branches attach the presenter to the fragment and the fragment back to the presenter.
    if (useNewFragments) {
      val rsh: EvaluationsListFragment = if (studentPosition == -1) {
        EvaluationsListFragment.newInstance(studentsList, sessionDate, sessionId)
      } else {
        // In per-student mode the page gets a one-element list; with four students, page 1 holds
        // only studentsList[1].
        val list = ArrayList<Student>()
        list.add(studentsList[position])
        EvaluationsListFragment.newInstance(list, sessionDate, sessionId)
      }
      val presenter = IncidencesPresenter(educationalProgrammingId)
      presenter.attach(context, rsh, repository)
      rsh.attachPresenter(presenter)
      Log.d(TAG, "Position: $position fragment: $rsh")
      return rsh
    } else {
      val rsh: IncidencesListFragment = if (studentPosition == -1) {
        IncidencesListFragment.newInstance(studentsList, sessionDate, sessionId)
      } else {
        val list = ArrayList<Student>()
        list.add(studentsList[position])
        IncidencesListFragment.newInstance(list, sessionDate, sessionId)
      }
      val presenter = IncidencesListPresenter2()
      presenter.attach(context, rsh, repository)
      rsh.attachPresenter(presenter)
      Log.d(TAG, "Position: $position fragment: $rsh")
      return rsh
    }
  }

  private val fragmentTags = SparseArray<String>()

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // The superclass reuses a fragment already held by the FragmentManager or else calls getItem,
    // so the tag is recorded either way.
    val item = super.instantiateItem(container, position)
    if (item is Fragment) {
      val tag = item.tag
      if (tag != null) {
        fragmentTags.put(position, tag)
      }
    }
    return item
  }

  override fun getItem(position: Int): BaseIncidencesFragment {
    return buildFragment(position)
  }

  /**
   * studentPosition only matters as -1 or not: any other value yields one page per student, so
   * four students give four pages.
   */
  override fun getCount(): Int = if (studentPosition == -1) 1 else studentsList.size

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    super.destroyItem(container, position, obj)
    // With a null fragmentManager the removal is skipped, but the tag entry for the position is
    // still dropped.
    val fragmentTransaction = fragmentManager?.beginTransaction()
    if (fragmentTransaction != null) {
      fragmentTransaction.remove(obj as Fragment)
      fragmentTransaction.commit()
    }
    fragmentTags.remove(position)
    System.gc()
  }

  // Always recreate pages when the data set changes
  override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
  }
}
