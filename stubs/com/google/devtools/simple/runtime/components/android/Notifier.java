// Stand-in for the form runtime's Notifier: shows the form's messages in dialogs.
package com.google.devtools.simple.runtime.components.android;

import android.app.AlertDialog;

import com.google.devtools.simple.runtime.components.Component;

public class Notifier implements Component {

    private final Form form;

    public Notifier(Form container) {
        form = container;
    }

    public void ShowMessageDialog(String message, String title, String buttonText) {
        new AlertDialog.Builder(form).setTitle(title).setMessage(message).setNeutralButton(buttonText, null).show();
    }
}
