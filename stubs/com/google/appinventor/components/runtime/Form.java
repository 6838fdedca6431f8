// Stand-in for App Inventor's Form: a screen, on an Android Activity.
package com.google.appinventor.components.runtime;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import gnu.mapping.Symbol;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends AppInventorCompatActivity
        implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout layout;
    private String appName;
    private final List<Runnable> onDestroyListeners = new ArrayList<>();

    /** The screen's components, their events and its globals; built by the compiled blocks. */
    public abstract void $define();

    public abstract Object lookupInFormEnvironment(Symbol symbol, Object defaultValue);

    public abstract void addToFormEnvironment(Symbol symbol, Object value);

    public abstract void addToGlobalVarEnvironment(Symbol symbol, Object value);

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** The component's step that releases what it holds when the screen is destroyed. */
    public void registerForOnDestroy(Runnable onDestroy) {
        onDestroyListeners.add(onDestroy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Runnable onDestroy : onDestroyListeners) {
            onDestroy.run();
        }
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    /** Runs the component's Initialize step, for those that have one, once its properties are set. */
    public void callInitialize(Object component) throws ReflectiveOperationException {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    /**
     * Always shows this dialog and dispatches no event, unlike App Inventor's Form, which raises
     * the screen's PermissionDenied event for the blocks to handle.
     */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        new AlertDialog.Builder(this).setTitle("Permission denied")
                .setMessage(functionName + " needs the permission " + permissionName + ", which was denied.")
                .setPositiveButton("OK", null).show();
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void BackgroundImage(String path) throws IOException {
        try (InputStream image = getAssets().open(path)) {
            getWindow().setBackgroundDrawable(Drawable.createFromStream(image, path));
        }
    }

    /** The icon and the app's name that the task list shows. */
    public void Icon(String path) throws IOException {
        try (InputStream image = getAssets().open(path)) {
            setTaskDescription(new ActivityManager.TaskDescription(appName, BitmapFactory.decodeStream(image)));
        }
    }

    public void ScreenOrientation(String orientation) {
        switch (orientation) {
            case "portrait":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "sensor":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            // Any name but these three gives UNSPECIFIED with no error, unlike App Inventor's
            // Form, which also takes names such as user and reports an unknown one as an error.
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** A scrollable screen puts its components in a ScrollView. */
    public void Scrollable(boolean scrollable) {
        ((ViewGroup) layout.getParent()).removeView(layout);
        ViewGroup frame = scrollable ? new ScrollView(this) : new FrameLayout(this);
        frame.addView(layout);
        setContentView(frame);
    }

    public void Title(String title) {
        setTitle(title);
    }
}
