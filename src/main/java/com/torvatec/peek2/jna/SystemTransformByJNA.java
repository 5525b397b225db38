package com.torvatec.peek2.jna;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

/**
 *  SystemTransform本地库的JNA接口
 */
public interface SystemTransformByJNA extends Library {
    /** The transform handle; stays null until a transform is created. */
    PointerByReference handle = new PointerByReference();

    int SYSTRANS_Stop(Pointer hTrans);

    int SYSTRANS_Release(Pointer hTrans);
}
