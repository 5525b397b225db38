/*
 * View contract receiving an update path string or an error text.
 */
package com.torvatec.peek2.view.viewImpl;

public interface UpdateViewImpl{
    void update(String path);

    void showError(String text);
}
