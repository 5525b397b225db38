/*
 * View contract for preview output: a byte buffer with total length, a toast text, gas readings
 * (oxygen as float, others as int), and gas-connection changes.
 */
package com.torvatec.peek2.view.viewImpl;

public interface PreviewImpl {
    void previewReult(byte[]txt, int totLen);

    void iToast(String text);

    void showOxygen(float value);

    void showMethane(int value);

    void hasGasData();

    void showMonoxide(int value);

    void showDioxide(int value);

    void showHydrogenSulfide(int value);

    void onGasConnChanged(boolean connected);
}
