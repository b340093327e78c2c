// Stand-in for the form runtime's Button: a button on the form that raises Click.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Button extends android.widget.Button implements Component {

    public Button(Form container) {
        super(container);
        container.layout.addView(this);
        setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    public void Text(String text) {
        setText(text);
    }
}
