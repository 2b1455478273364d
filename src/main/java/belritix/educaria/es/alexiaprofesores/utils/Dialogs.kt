/*
 * Builds alert dialogs from string resources, including a PIN prompt. The prompt is a padded
 * TextInputLayout wrapping a plain-text EditText. Confirm and cancel buttons are added only when
 * the matching callback is given, and each is wrapped in a listener that calls the callback and
 * then cancels the dialog.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.R
import android.app.AlertDialog
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.InputType
import android.widget.EditText

fun Context.showPinAlertDialog(onConfirm: ((receivedPin: String) -> Unit)?, onCancel: (() -> Unit)?) {
    val layout = TextInputLayout(this);
    layout.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dp_pin_alert_left_padding),
            resources.getDimensionPixelOffset(R.dimen.dp_pin_alert_top_padding),
            resources.getDimensionPixelOffset(R.dimen.dp_pin_alert_right_padding),
            resources.getDimensionPixelOffset(R.dimen.dp_pin_alert_bottom_padding))

    val text = EditText(this)
    // The input type is plain text, so the PIN is not masked and letters are accepted.
    text.inputType = InputType.TYPE_CLASS_TEXT
    layout.hint = getString(R.string.hint_pin_alert_dialog)
    layout.addView(text)

    val builder = dialog(R.string.title_pin_alert_dialog, R.string.message_pin_alert_dialog)
    builder.setView(layout)

    // If both callbacks are null, the dialog gets neither button.
    if (onConfirm !== null) {
        builder.setPositiveButton(getString(R.string.confirm_pin_alert_dialog), PinConfirmListener(
                onConfirm = onConfirm,
                context = this,
                builder = builder,
                input = text))
    }

    if (onCancel !== null) {
        builder.setNegativeButton(getString(R.string.cancel_pin_alert_dialog), PinCancelListener(
                onCancel = onCancel
        ))
    }

    builder.create()
    builder.show()
}

/**
 * A null title or message id is skipped, so that part of the dialog is left unset.
 */
fun Context.dialog(title: Int?, message: Int?): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this)

    if (title != null) builder.setTitle(title)
    if (message != null) builder.setMessage(message)

    return builder
}
