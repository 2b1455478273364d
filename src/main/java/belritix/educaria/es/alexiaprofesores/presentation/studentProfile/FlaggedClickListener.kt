package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import android.view.View

/**
 * Every click passes the flag fixed at construction to showImageSelectorDialog.
 */
class FlaggedClickListener(private val fragment: StudentProfileFragment, private val flag: Boolean) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.showImageSelectorDialog(flag)
    }
}
