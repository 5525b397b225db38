// Stands in for libNpcNtsUmspSdk (JNI of com.obtalia.NtsUmspSdk): accepts the stream and answers; no viewer ever asks.
#include <jni.h>

#define NO_REQUEST -1

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_StartDevProNetServer(JNIEnv *env, jobject self, jint devPort, jstring devName, jstring devModel) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_InputVideoStream(JNIEnv *env, jobject self, jint ch, jint stream, jint frameType, jbyteArray data, jint length) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_GetCustomRequData(JNIEnv *env, jobject self, jint ch, jobject requestData) {
    return NO_REQUEST;
}

JNIEXPORT jstring JNICALL Java_com_obtalia_NtsUmspSdk_GetRequMsg(JNIEnv *env, jobject self, jint ch) {
    return NULL;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspTalkStart(JNIEnv *env, jobject self, jint ch, jint stream, jint ret, jint code) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspTalkStop(JNIEnv *env, jobject self, jint ch, jint ret, jint code) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspCustom(JNIEnv *env, jobject self, jint ch, jint ret, jint type, jbyteArray data, jint length) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspOpenStream(JNIEnv *env, jobject self, jint ch, jint stream, jint ret, jint width,
                                                                 jint height, jint frameRate, jint bitRate, jint isAudioOn, jint code) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspCloseStream(JNIEnv *env, jobject self, jint ch, jint stream, jint ret, jint code) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspPtzCtrl(JNIEnv *env, jobject self, jint ch, jint ret, jint code) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsUmspSdk_RspForceIFrame(JNIEnv *env, jobject self, jint ch, jint stream, jint ret, jint code) {
    return 0;
}
