// Stand-in for App Inventor's TextBox: a text that the user edits.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
    public TextBox(ComponentContainer container) {
        super(container, new EditText(container.$form()));
    }

    public void MultiLine(boolean multiLine) {
        ((EditText) view).setSingleLine(!multiLine);
    }
}
