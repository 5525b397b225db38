// Stands in for libjy (JNI of com.alratia.cjy.JySDK): connections to the camera's port, the camera's clock, and the OSD
// text and PTZ calls sent to the camera on the connection ("OSD <text>", "PTZ <action>" lines).
#include <jni.h>
#include <arpa/inet.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define MAX_CONNS 16
#define CONNECT_TIMEOUT_MS 2000

/* A connection is a TCP link to the camera. */
typedef struct {
    int used, fd, ptzOpen;
} Conn;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Conn conns[MAX_CONNS];
static int initialised;
/* The camera's own state, the same over every connection: its clock runs offsetSec from the local one. */
static time_t offsetSec;

/* The connection for a handle (1..MAX_CONNS), or NULL. Call with the lock held. */
static Conn *conn_of(jint handle) {
    if (!initialised || handle < 1 || handle > MAX_CONNS || !conns[handle - 1].used) return NULL;
    return &conns[handle - 1];
}

static int connect_with_timeout(const char *host, int port) {
    struct addrinfo hints = {0}, *info;
    char service[16];
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof service, "%d", port);
    if (getaddrinfo(host, service, &hints, &info) != 0) return -1;
    int fd = socket(info->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        fcntl(fd, F_SETFL, O_NONBLOCK);
        int ok = connect(fd, info->ai_addr, info->ai_addrlen) == 0;
        if (!ok && errno == EINPROGRESS) {
            struct pollfd p = {fd, POLLOUT, 0};
            int error = 0;
            socklen_t len = sizeof error;
            ok = poll(&p, 1, CONNECT_TIMEOUT_MS) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &error, &len) == 0 && error == 0;
        }
        if (!ok) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(info);
    return fd;
}

static void drop(Conn *c) {
    close(c->fd);
    memset(c, 0, sizeof *c);
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_init(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    initialised = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT void JNICALL Java_com_alratia_cjy_JySDK_quit(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_CONNS; i++)
        if (conns[i].used) drop(&conns[i]);
    initialised = 0;
    pthread_mutex_unlock(&lock);
}

/* Returns a handle above 0 when the camera answers at host:port, else 0. */
JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_conn(JNIEnv *env, jobject self, jstring host, jint port,
                                                       jstring user, jstring password, jobject listener) {
    if (host == NULL || !initialised) return 0;
    const char *h = (*env)->GetStringUTFChars(env, host, NULL);
    int fd = connect_with_timeout(h, port);
    (*env)->ReleaseStringUTFChars(env, host, h);
    if (fd < 0) return 0;
    pthread_mutex_lock(&lock);
    int handle = 0;
    for (int i = 0; i < MAX_CONNS && !handle; i++) {
        if (!conns[i].used) {
            conns[i].used = 1;
            conns[i].fd = fd;
            handle = i + 1;
        }
    }
    pthread_mutex_unlock(&lock);
    if (!handle) close(fd);
    return handle;
}

JNIEXPORT void JNICALL Java_com_alratia_cjy_JySDK_connClose(JNIEnv *env, jobject self, jint handle) {
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    if (c) drop(c);
    pthread_mutex_unlock(&lock);
}

/* 1 while the camera keeps the connection open, else 0. */
JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_getConnSta(JNIEnv *env, jobject self, jint handle) {
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    int state = 0;
    if (c) {
        char b;
        ssize_t n = recv(c->fd, &b, 1, MSG_PEEK | MSG_DONTWAIT);
        state = n > 0 || (n < 0 && (errno == EAGAIN || errno == EWOULDBLOCK));
    }
    pthread_mutex_unlock(&lock);
    return state;
}

JNIEXPORT jobject JNICALL Java_com_alratia_cjy_JySDK_getDevTime(JNIEnv *env, jobject self, jint handle) {
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    time_t now = time(NULL) + offsetSec;
    pthread_mutex_unlock(&lock);
    if (!c) return NULL;
    struct tm t;
    localtime_r(&now, &t);
    jclass type = (*env)->FindClass(env, "com/alratia/cjy/JyTimeInfo");
    if (type == NULL) return NULL;
    jobject info = (*env)->AllocObject(env, type);
    if (info == NULL) return NULL;
    const char *names[] = {"year", "mon", "day", "hour", "min", "sec"};
    int values[] = {t.tm_year + 1900, t.tm_mon + 1, t.tm_mday, t.tm_hour, t.tm_min, t.tm_sec};
    for (int i = 0; i < 6; i++) {
        jfieldID field = (*env)->GetFieldID(env, type, names[i], "I");
        if (field == NULL) return NULL;
        (*env)->SetIntField(env, info, field, values[i]);
    }
    return info;
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_setDevTime(JNIEnv *env, jobject self, jint handle, jint year, jint month,
                                                             jint day, jint hour, jint minute, jint second) {
    struct tm t = {0};
    t.tm_year = year - 1900;
    t.tm_mon = month - 1;
    t.tm_mday = day;
    t.tm_hour = hour;
    t.tm_min = minute;
    t.tm_sec = second;
    t.tm_isdst = -1;
    time_t set = mktime(&t);
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    if (c && set != (time_t) -1) offsetSec = set - time(NULL);
    pthread_mutex_unlock(&lock);
    return c && set != (time_t) -1 ? 0 : -1;
}

/* The OSD text goes to the camera as one line "OSD <text>" (a newline in the text becomes a space). */
JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_setOsd(JNIEnv *env, jobject self, jint handle, jstring osdInfo) {
    if (osdInfo == NULL) return -1;
    const char *text = (*env)->GetStringUTFChars(env, osdInfo, NULL);
    if (text == NULL) return -1;
    char *line = strdup(text);
    (*env)->ReleaseStringUTFChars(env, osdInfo, text);
    if (line == NULL) return -1;
    for (char *p = line; *p; p++)
        if (*p == '\n' || *p == '\r') *p = ' ';
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    if (c) dprintf(c->fd, "OSD %s\n", line);
    pthread_mutex_unlock(&lock);
    free(line);
    return c ? 0 : -1;
}

/* 0 when the connection exists (and, with needPtz, its PTZ is open), else -1. Opening/closing sets the flag.
 * A named PTZ action that is accepted goes to the camera as a line "PTZ <action>". */
static jint ptz(jint handle, int needPtz, int setOpen, const char *action) {
    pthread_mutex_lock(&lock);
    Conn *c = conn_of(handle);
    int result = c && (!needPtz || c->ptzOpen) ? 0 : -1;
    if (c && setOpen >= 0) c->ptzOpen = setOpen;
    if (result == 0 && action) dprintf(c->fd, "PTZ %s\n", action);
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzOpen(JNIEnv *env, jobject self, jint handle) {
    return ptz(handle, 0, 1, NULL);
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzClose(JNIEnv *env, jobject self, jint handle) {
    return ptz(handle, 0, 0, NULL);
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzZoomIn(JNIEnv *env, jobject self, jint handle, jint speed, jint endTime) {
    return ptz(handle, 1, -1, "zoomIn");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzZoomOut(JNIEnv *env, jobject self, jint handle, jint speed, jint endTime) {
    return ptz(handle, 1, -1, "zoomOut");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzStop(JNIEnv *env, jobject self, jint handle, jint breakAction) {
    return ptz(handle, 1, -1, "stop");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzAutoFocus(JNIEnv *env, jobject self, jint handle, jint speed) {
    return ptz(handle, 1, -1, "autoFocus");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzFocuseNear(JNIEnv *env, jobject self, jint handle, jint speed) {
    return ptz(handle, 1, -1, "focusNear");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzFocuseFar(JNIEnv *env, jobject self, jint handle, jint speed) {
    return ptz(handle, 1, -1, "focusFar");
}

JNIEXPORT jint JNICALL Java_com_alratia_cjy_JySDK_ptzPresetCall(JNIEnv *env, jobject self, jint handle, jint presetId, jint speed) {
    return ptz(handle, 1, -1, "preset");
}
