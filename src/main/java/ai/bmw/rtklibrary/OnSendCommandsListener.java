package ai.bmw.rtklibrary;

/**
 * Single abstract method, so a lambda can be passed for it.
 */
public interface OnSendCommandsListener {
    void onSendCommands(boolean success);
}
