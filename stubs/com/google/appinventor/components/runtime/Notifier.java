// Stand-in for App Inventor's Notifier: shows alerts as toasts.
package com.google.appinventor.components.runtime;

import android.widget.TextView;
import android.widget.Toast;

public class Notifier implements Component {
    private final Form form;
    /**
     * Starts at 0, transparent; App Inventor's Notifier starts dark gray, with white text.
     */
    private int backgroundColor;
    private int textColor;

    public Notifier(ComponentContainer container) {
        form = container.$form();
    }

    public void BackgroundColor(int argb) {
        backgroundColor = argb;
    }

    public void TextColor(int argb) {
        textColor = argb;
    }

    public void ShowAlert(String notice) {
        TextView text = new TextView(form);
        text.setText(notice);
        text.setBackgroundColor(backgroundColor);
        text.setTextColor(textColor);
        Toast toast = new Toast(form);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
