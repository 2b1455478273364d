/*
 * Builds a collapsible observations field: tapping the title, or finishing input with Done or
 * Enter, shows or hides a wrapping edit text together with the soft keyboard, and a separator is
 * shown while the text is hidden. Every constructor runs initViews, so editText and separator are
 * bound before any other method uses them. setText opens the field only for non-blank text.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews;

import belritix.educaria.es.alexiaprofesores.R;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ObservationsFieldView extends LinearLayout {

    private EditText editText;
    private View separator;

    public ObservationsFieldView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View inflatedView = inflate(getContext(), R.layout.observations_field_view, this);
        editText = (EditText) inflatedView.findViewById(R.id.observationEditText);
        separator = inflatedView.findViewById(R.id.separator);

        // Turning off horizontal scrolling lets long observations wrap, and the height is capped
        // at 20 lines.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(20);

        // The length filter cuts input beyond 1000 characters and replaces any filters declared in
        // the layout.
        int maxLength = 1000;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);

        editText.setOnEditorActionListener(new ObservationsEditorListener(this));
        ((TextView) inflatedView.findViewById(R.id.title)).setOnClickListener(new ObservationsTitleClickListener(this));
    }

    /**
     * Null or whitespace-only text such as "  " keeps the field closed with the separator showing;
     * any other text opens it.
     */
    private void setEditTextVisibility(String text) {
        if (text == null || text.trim().isEmpty()) {
            editText.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
        }
    }

    public EditText getEditText(){
        return this.editText;
    }

    public String getText(){
        return this.editText.getText().toString();
    }

    public void setText(String text){
        setEditTextVisibility(text);
        this.editText.setText(text);
    }

    /**
     * Shows or hides the edit text together with the soft keyboard.
     */
    final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Visibility is the only open/closed state; when the field is open, the keyboard is hidden
        // while the edit text still has its window token.
        if (editText.getVisibility() == View.VISIBLE) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
            // Focus is requested before the keyboard is shown so that typing goes into this edit
            // text.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            separator.setVisibility(View.GONE);
        }
    }

    public ObservationsFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ObservationsFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ObservationsFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
