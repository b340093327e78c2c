// Stand-in for the form runtime's Label: a line of text on the form.
package com.google.devtools.simple.runtime.components.android;

import android.widget.TextView;

import com.google.devtools.simple.runtime.components.Component;

public class Label extends TextView implements Component {

    public Label(Form container) {
        super(container);
        container.layout.addView(this);
    }

    public void Text(String text) {
        setText(text);
    }
}
