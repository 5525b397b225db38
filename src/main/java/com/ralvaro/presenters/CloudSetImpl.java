package com.ralvaro.presenters;

/**
 * Release contract for the cloud presenter; see CloudSetPresenter.release.
 */
public interface CloudSetImpl {

    /**
     * 释放资源
     * @param isBoolean
     * true 释放广播
     */
    void release(boolean isBoolean);

}
