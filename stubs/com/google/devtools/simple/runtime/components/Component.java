// Stand-in for the form runtime's Component: what a form is made of, and what raises events.
package com.google.devtools.simple.runtime.components;

public interface Component {
}
