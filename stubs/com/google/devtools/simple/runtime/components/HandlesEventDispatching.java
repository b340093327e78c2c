// Stand-in for the form runtime's HandlesEventDispatching: what EventDispatcher hands events to.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {

    /** Runs the handler of componentName's eventName, when component is that component. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
