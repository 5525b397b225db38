// Stands in for libSystemTransform (JNA of com.torvatec.peek2.jna.SystemTransformByJNA): no transform is ever created.

#define SYSTRANS_E_HANDLE 0x80000001u

unsigned int SYSTRANS_Stop(void *handle) {
    return SYSTRANS_E_HANDLE;
}

unsigned int SYSTRANS_Release(void *handle) {
    return SYSTRANS_E_HANDLE;
}
