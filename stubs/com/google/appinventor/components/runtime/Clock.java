// Stand-in for App Inventor's Clock: fires Timer every TimerInterval on the main looper, until its form is destroyed.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * The interval is fixed at 1000 ms, unlike App Inventor's settable TimerInterval; ticks start on
 * Initialize and stop on destroy.
 */
public class Clock implements Component {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int timerInterval = 1000;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, timerInterval);
            EventDispatcher.dispatchEvent(Clock.this, "Timer");
        }
    };

    public Clock(ComponentContainer container) {
        container.$form().registerForOnDestroy(() -> handler.removeCallbacks(tick));
    }

    /** Starts the timer once the form has set up its components. */
    public void Initialize() {
        handler.postDelayed(tick, timerInterval);
    }
}
