/*
 * View contract receiving an error text or a request to start an activity.
 */
package com.torvatec.peek2.view.viewImpl;

public interface WaitViewImpl {
    void showError(String text);

    void startActivity();
}
