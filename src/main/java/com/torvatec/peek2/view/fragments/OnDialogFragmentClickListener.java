/*
 * Two callbacks a dialog uses to report a cancel or a confirm tap.
 */
package com.torvatec.peek2.view.fragments;

/**
 * Dialog监听接口
 */
public interface OnDialogFragmentClickListener {
    public void cancel();
    public void sure();
}
