/*
 * Serves a ViewPager with prebuilt interview fragments, returning the list entry at each position;
 * with the default empty list the pager has zero pages.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.presentation.base.BaseInterviewFragment

import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.app.FragmentManager

class PagerItemAdapter(fragmentManager: FragmentManager, private val pagerItemArray: List<BaseInterviewFragment> = ArrayList()) : FragmentStatePagerAdapter(fragmentManager) {

  override fun getItem(position: Int): BaseInterviewFragment {
    return pagerItemArray[position]
  }

  override fun getCount(): Int = pagerItemArray.size
}
