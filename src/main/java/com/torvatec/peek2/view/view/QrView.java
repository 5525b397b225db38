package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The viewfinder of the QR scan screen's scanner layout (view_qr); the scanner looks it up by
 * the id zxing_viewfinder_view and needs a ViewfinderView there.
 */
public class QrView extends ViewfinderView {

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
