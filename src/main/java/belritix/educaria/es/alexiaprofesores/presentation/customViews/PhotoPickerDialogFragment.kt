/*
 * Dialog fragment that lists photo choices and forwards the user's pick. onCreate reads the remove
 * flag from the arguments and fills the labels in enum order, skipping the camera on devices
 * without one and the remove option when the flag is off. onCreateDialog shows those labels, and
 * PhotoOptionClickListener turns the tapped position back into a call on dialogActions. The caller
 * must set the listener before a choice is made.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.PermissionsUtils
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment

class PhotoPickerDialogFragment : DialogFragment() {

    /**
     * Stays true when no arguments were given, for example when newInstance was not used.
     */
    private var showRemove: Boolean = true

    companion object {
        fun newInstance(showRemove: Boolean): PhotoPickerDialogFragment {
            val args = Bundle()
            args.putBoolean("SHOW_REMOVE", showRemove)
            return PhotoPickerDialogFragment().apply { arguments = args }
        }
    }

    private lateinit var items: Array<CharSequence?>
    /**
     * Read by PhotoOptionClickListener; set with setDialogActionsListener.
     */
    internal var dialogActions: PhotoPickerDialogFragment.DialogActions? = null

    interface DialogActions {
        fun onGallerySelected()
        fun onCameraSelected()
        fun onRemoveSelected()
    }

    fun setDialogActionsListener(dialogActions: DialogActions) {
        this.dialogActions = dialogActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { showRemove = it.getBoolean("SHOW_REMOVE") }
        // The size must match the number of options the loop keeps, or slots stay null or the
        // writes overflow. Example: no camera and showRemove false gives 3 - 1 - 1 = 1 slot,
        // holding the gallery label.
        items = arrayOfNulls(getOptionCount())
        var i = 0
        // The enum order gives the list order, and the click listener relies on that order.
        for (option in PhotoOption.values()) {
            if (option == PhotoOption.CAMERA) {
                if (!PermissionsUtils.instance.hasCamera(context!!)) {
                    continue
                }
            }
            if (option == PhotoOption.REMOVE) {
                if (!showRemove) {
                    continue
                }
            }
            items[i++] = context?.resources?.getString(option.labelRes)
        }
    }

    /**
     * Starts from all three options and removes one for each skip rule used in onCreate.
     */
    private fun getOptionCount(): Int {
        var optionCount = PhotoOption.values().size

        //Si no tiene camara le restamos uno para el array de opciones
        if (!PermissionsUtils.instance.hasCamera(this.context!!)) {
            optionCount -= 1
        }
        //Si no puede borrar, resta otra opcion
        if (!showRemove) {
            optionCount -= 1
        }
        return optionCount
    }

    /**
     * The declaration order CAMERA, GALERIA, REMOVE sets the row positions.
     */
    private enum class PhotoOption(index: Int, val labelRes: Int) {
        CAMERA(0, R.string.profile_camera),
        GALERIA(1, R.string.profile_gallery),
        REMOVE(2, R.string.profile_remove_picture)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The labels were built in onCreate, which runs before the dialog is created.
        return AlertDialog.Builder(activity).setItems(items, PhotoOptionClickListener(this)).create()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
