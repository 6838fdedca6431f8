// Stand-in for App Inventor's CheckBox.
package com.google.appinventor.components.runtime;

/**
 * Toggling fires no Changed event here, unlike App Inventor's CheckBox.
 */
public class CheckBox extends AndroidViewComponent {
    public CheckBox(ComponentContainer container) {
        super(container, new android.widget.CheckBox(container.$form()));
    }

    public boolean Checked() {
        return ((android.widget.CheckBox) view).isChecked();
    }
}
