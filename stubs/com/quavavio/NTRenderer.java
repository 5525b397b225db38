// Stands in for the SmartPlayer SDK's renderer factory (com.quavavio.NTRenderer).
package com.quavavio;

import android.content.Context;
import android.view.SurfaceView;

public class NTRenderer {
    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
