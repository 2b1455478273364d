/*
 * Once the user confirms the dialog, runs the logout on the presenter of the fragment held by
 * LogoutButtonListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.content.DialogInterface

/**
 * Log out confirm listener
 *
 */
internal class LogoutConfirmListener(private val holder: LogoutButtonListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        holder.fragment.basePresenter.logout()
    }
}
