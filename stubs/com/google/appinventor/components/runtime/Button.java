// Stand-in for App Inventor's Button: fires Click when tapped.
package com.google.appinventor.components.runtime;

/**
 * Only Click fires here, unlike App Inventor's Button, which also has LongClick.
 */
public class Button extends AndroidViewComponent {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(tapped -> EventDispatcher.dispatchEvent(this, "Click"));
    }
}
