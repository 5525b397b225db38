// Stands in for libPsToH264Util (JNI of com.yang.PsToH264Util): takes the H.264 out of an MPEG program stream.
#include <jni.h>
#include <stdlib.h>

/*
 * Walks the pack headers, system headers and PES packets in the buffer and passes the payload of
 * the video PES packets (stream ids E0..EF), joined, to callback.callback(byte[], int).
 * Returns 0 when video was passed on, else -1.
 */
JNIEXPORT jint JNICALL Java_com_yang_PsToH264Util_setPsToH264(JNIEnv *env, jobject self, jbyteArray data, jint length, jobject callback) {
    if (data == NULL || callback == NULL || length <= 0 || length > (*env)->GetArrayLength(env, data)) return -1;
    jbyte *ps = (*env)->GetByteArrayElements(env, data, NULL);
    const unsigned char *d = (const unsigned char *) ps;
    unsigned char *video = malloc(length);
    int size = 0, i = 0;
    while (video && i + 4 <= length) {
        if (d[i] != 0 || d[i + 1] != 0 || d[i + 2] != 1) {
            i++;
            continue;
        }
        int code = d[i + 3];
        if (code == 0xBA) {                       /* pack header: 14 bytes plus stuffing */
            if (i + 14 > length) break;
            i += 14 + (d[i + 13] & 7);
        } else if (code >= 0xBB) {                /* system header, stream map or PES packet */
            if (i + 6 > length) break;
            int packetLength = d[i + 4] << 8 | d[i + 5];
            int end = packetLength ? i + 6 + packetLength : length;
            if (end > length) end = length;
            if (code >= 0xE0 && code <= 0xEF && i + 9 <= end) {
                int start = i + 9 + d[i + 8];
                for (int j = start; j < end; j++) video[size++] = d[j];
            }
            i = end;
        } else {
            i += 4;
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, ps, JNI_ABORT);
    int result = -1;
    if (size > 0) {
        jbyteArray h264 = (*env)->NewByteArray(env, size);
        jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, callback), "callback", "([BI)V");
        if (h264 && method) {
            (*env)->SetByteArrayRegion(env, h264, 0, size, (const jbyte *) video);
            (*env)->CallVoidMethod(env, callback, method, h264, size);
            result = 0;
        }
    }
    free(video);
    return result;
}
