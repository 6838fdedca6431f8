// Stand-in for App Inventor's Component: what the blocks can name and that fires events.
package com.google.appinventor.components.runtime;

/**
 * Declares no members here, so any object can act as a component.
 */
public interface Component {
}
