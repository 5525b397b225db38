package com.torvatec.peek2.presenter;

/**
 * Commands to the crawler's control board: motion, lights, laser ranging, defog and the camera
 * lens.
 */
public interface ControlPresenter {

    void up();

    void down();

    /**
     * Stops the motion and the lens (zoom, focus).
     */
    void stop();

    // 自动回平
    void autoHorizontal();

    /**
     * The speed level sent with the next motion commands.
     */
    void moveSpeed(int level);

    void low_beam_open(int power);

    void low_beam_close();

    void openMiddleLight(int power);

    void closeMiddleLight();

    void high_beam_open(int power);

    void high_beam_close();

    /**
     * Laser ranging on or off; keep makes it the command repeated on every pass.
     */
    void isGetRanging(boolean open, boolean keep);

    void clearFog_on();

    void clearFog_off();

    void zoomIn();

    void zoomAdd();

    void focuseSub();

    void focuseAdd();

    void release();
}
