// Stand-in for the form runtime's Clock: raises Timer every TimerInterval ms while TimerEnabled,
// on the main looper; unless TimerAlwaysFires, only while the form is in the foreground; never
// once the form is destroyed.
package com.google.devtools.simple.runtime.components.android;

import android.os.Handler;
import android.os.Looper;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Clock implements Component {

    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean enabled = true;
    private int interval = 1000;
    private boolean alwaysFires = true;

    public Clock(Form container) {
        form = container;
        restart();
    }

    public boolean TimerEnabled() {
        return enabled;
    }

    /** Turning the timer on starts its interval afresh. */
    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        restart();
    }

    public int TimerInterval() {
        return interval;
    }

    public void TimerInterval(int interval) {
        this.interval = interval;
        restart();
    }

    public boolean TimerAlwaysFires() {
        return alwaysFires;
    }

    public void TimerAlwaysFires(boolean alwaysFires) {
        this.alwaysFires = alwaysFires;
    }

    private void restart() {
        handler.removeCallbacks(tick);
        if (enabled) {
            handler.postDelayed(tick, interval);
        }
    }

    /** A form that is gone stops its clocks. */
    private void tick() {
        if (form.isDestroyed()) {
            return;
        }
        restart();
        if (alwaysFires || form.foreground) {
            EventDispatcher.dispatchEvent(this, "Timer");
        }
    }
}
