/*
 * Contract for a view that accepts an error text to show.
 */
package com.torvatec.peek2.view.viewImpl;

public interface EnvironmentView {
    void showError(String text);
}
