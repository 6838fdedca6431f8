// Stand-in for App Inventor's TableArrangement: components in a grid of rows and columns.
package com.google.appinventor.components.runtime;

import android.widget.GridLayout;

public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
    public TableArrangement(ComponentContainer container) {
        super(container, new GridLayout(container.$form()));
    }

    public void Columns(int columns) {
        ((GridLayout) view).setColumnCount(columns);
    }

    @Override
    public Form $form() {
        return form;
    }

    /**
     * Takes the next cell; App Inventor places by Row and Column.
     */
    @Override
    public void $add(AndroidViewComponent component) {
        ((GridLayout) view).addView(component.getView());
    }
}
