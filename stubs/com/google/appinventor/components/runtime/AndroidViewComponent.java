// Stand-in for App Inventor's AndroidViewComponent: what the visible components share.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Holds a component's view, adding it to its container when built, and maps size codes and table
 * cells onto its layout params.
 */
public abstract class AndroidViewComponent implements Component {
    protected final Form form;
    protected final View view;
    private int row = GridLayout.UNDEFINED;
    private int column = GridLayout.UNDEFINED;

    /** Adds the component's view to its container. */
    protected AndroidViewComponent(ComponentContainer container, View view) {
        form = container.$form();
        this.view = view;
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size(width);
        view.setLayoutParams(params);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = size(height);
        view.setLayoutParams(params);
    }

    /** App Inventor's sizes: -1 automatic, -2 fill parent, else pixels. */
    private static int size(int size) {
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }

    /** The cell of a TableArrangement that the component sits in. */
    public void Row(int row) {
        this.row = row;
        place();
    }

    public void Column(int column) {
        this.column = column;
        place();
    }

    private void place() {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        params.rowSpec = GridLayout.spec(row);
        params.columnSpec = GridLayout.spec(column);
        view.setLayoutParams(params);
    }

    // The text properties, for the components whose view shows text.

    public String Text() {
        return ((TextView) view).getText().toString();
    }

    public void Text(String text) {
        ((TextView) view).setText(text);
    }

    public void FontBold(boolean bold) {
        ((TextView) view).setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void FontSize(float size) {
        ((TextView) view).setTextSize(size);
    }

    public void TextColor(int argb) {
        ((TextView) view).setTextColor(argb);
    }
}
