// Stands in for libNtsClient (JNI of com.obtalia.NtsClient): the relay client, which never reaches a relay server here.
#include <jni.h>

#define NOT_CONNECTED -1

JNIEXPORT jint JNICALL Java_com_obtalia_NtsClient_StartNtsClient(JNIEnv *env, jobject self, jobject configInfo) {
    return NOT_CONNECTED;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsClient_GetServerState(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obtalia_NtsClient_GetServerConFailCode(JNIEnv *env, jobject self) {
    return NOT_CONNECTED;
}
