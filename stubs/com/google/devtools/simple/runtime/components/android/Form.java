// Stand-in for the form runtime's Form: the screen, an Activity that builds itself from its
// $define and lays its visible components out top to bottom.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.LinearLayout;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.youngandroid.runtime;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {

    /** How long a toast stays up; no other toast is allowed meanwhile. */
    private static final long TOAST_TIME = 3500;

    private static Form activeForm;

    /** The form's visible components, top to bottom. */
    LinearLayout layout;
    /** Whether the form is in the foreground. */
    boolean foreground;
    private long lastToastTime = -TOAST_TIME;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        activeForm = this;
        runtime.setThisForm();
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Creates the form's components and binds its handlers. */
    public abstract void $define() throws Throwable;

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public boolean toastAllowed() {
        long now = SystemClock.uptimeMillis();
        if (now - lastToastTime < TOAST_TIME) {
            return false;
        }
        lastToastTime = now;
        return true;
    }

    /** Calls the component's Initialize method, once its properties are set, where it has one. */
    public void callInitialize(Object component) throws Exception {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException noInitialize) {
            // Nothing to initialize.
        }
    }
}
