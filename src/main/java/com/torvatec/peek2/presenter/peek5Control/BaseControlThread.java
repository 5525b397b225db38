package com.torvatec.peek2.presenter.peek5Control;

/**
 * 镜头控制基类,固定的使用,设置
 */
public abstract class BaseControlThread {
    private Thread sendThread;
    public int mSendCommandTimeInteral = 200;
    private boolean mIsStop;

    public BaseControlThread() {
        initSendCommandTimer();
    }

    public abstract void sendCommand();

    // 释放
    protected void release() {
        this.mIsStop = true;
    }

    private void initSendCommandTimer() {
        // The thread starts inside the constructor; the first sendCommand comes one interval
        // later, by when the subclass constructors have normally set their fields.
        sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The interval is reread on every pass. An interrupt is only logged, and the loop
                // keeps running until release sets the stop flag.
                while (!mIsStop) {
                    try {
                        // 休眠间隔
                        Thread.sleep(mSendCommandTimeInteral);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendCommand();
                }
            }
        });
        sendThread.start();
    }




}
