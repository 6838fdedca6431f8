// Stand-in for App Inventor's ComponentContainer: the screen or arrangement that a visible component sits in.
package com.google.appinventor.components.runtime;

/**
 * Supplies the form and adds a component's view.
 */
public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
