/*
 * Supports swiping on the activities list but refuses dragging. A completed swipe records the
 * swiped row's position in the fragment and asks it to show an erase confirmation, so deletion
 * waits on the dialog. While a swipe is in progress, a delete icon is painted behind the row
 * before the default drawing moves the row.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession

import belritix.educaria.es.alexiaprofesores.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

/**
 * Class that will manage the swipe to delete gesture logic
 */
class SwipeToDeleteCallback(private val fragment: ActivitiesListFragment,
                            dragDirs: Int, swipeDirs: Int) :
        ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        drawDeleteBackground(viewHolder, actionState, c)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        fragment.currentPosition = viewHolder.adapterPosition
        fragment.showConfirmationDialog(fragment.getString(R.string.activities_list_erase_confirmation_title),
                fragment.getString(R.string.activities_list_erase_confirmation_message))
    }

    /**
     * Draw delete background
     */
    private fun drawDeleteBackground(viewHolder: RecyclerView.ViewHolder?, actionState: Int, c: Canvas?) {
        val itemView: View? = viewHolder?.itemView
        // The icon box uses a third of the row height as its unit. For a 90 px row the unit is 30,
        // so the box spans from 60 to 30 px left of the right edge and from top+30 to bottom−30.
        // The result is a 30 px square, centred vertically.
        val height: Float = (itemView!!.bottom.toFloat() - itemView.top) / 3
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val icon: Bitmap = BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_delete_didactic)
            val background = RectF(itemView.right - 2 * height, itemView.top + height,
                    itemView.right - height, itemView.bottom - height)
            c?.drawBitmap(icon, null, background, Paint())
        }
    }
}
