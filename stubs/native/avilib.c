// Stands in for libavilib (JNI of com.privaza.AVIUtil): writes H.264 frames into an AVI file (one video stream, idx1 index).
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define HEADER_SIZE 224          /* RIFF + hdrl list + movi list header: the first chunk starts here */
#define MOVI_FOURCC_OFFSET 220   /* idx1 offsets count from the 'movi' fourcc */

typedef struct { uint32_t offset, size, flags; } IndexEntry;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *file;
static IndexEntry *entries;
static uint32_t count, capacity, maxFrame;
static uint32_t moviBytes;       /* bytes of chunks after the 'movi' fourcc */
static int width, height, fps;

static void put32(uint8_t *p, uint32_t v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }
static void put16(uint8_t *p, uint16_t v) { p[0] = v; p[1] = v >> 8; }
static void fourcc(uint8_t *p, const char *s) { memcpy(p, s, 4); }

/* The whole header; frame counts and sizes are those known so far. */
static void write_header(void) {
    uint8_t h[HEADER_SIZE];
    memset(h, 0, sizeof h);
    uint32_t frames = count;
    fourcc(h, "RIFF"); put32(h + 4, HEADER_SIZE - 8 + moviBytes + 8 + 16 * count); fourcc(h + 8, "AVI ");
    fourcc(h + 12, "LIST"); put32(h + 16, 192); fourcc(h + 20, "hdrl");
    fourcc(h + 24, "avih"); put32(h + 28, 56);
    put32(h + 32, 1000000 / fps);                  /* microseconds per frame */
    put32(h + 36, maxFrame * fps);                 /* max bytes per second */
    put32(h + 44, 0x10);                           /* AVIF_HASINDEX */
    put32(h + 48, frames);
    put32(h + 56, 1);                              /* streams */
    put32(h + 60, maxFrame);
    put32(h + 64, width); put32(h + 68, height);
    fourcc(h + 88, "LIST"); put32(h + 92, 116); fourcc(h + 96, "strl");
    fourcc(h + 100, "strh"); put32(h + 104, 56);
    fourcc(h + 108, "vids"); fourcc(h + 112, "H264");
    put32(h + 128, 1); put32(h + 132, fps);        /* scale, rate */
    put32(h + 140, frames);
    put32(h + 144, maxFrame);
    put32(h + 148, 0xFFFFFFFF);                    /* quality: default */
    put16(h + 160, width); put16(h + 162, height);
    fourcc(h + 164, "strf"); put32(h + 168, 40);
    put32(h + 172, 40); put32(h + 176, width); put32(h + 180, height);
    put16(h + 184, 1); put16(h + 186, 24); fourcc(h + 188, "H264"); put32(h + 192, width * height * 3);
    fourcc(h + 212, "LIST"); put32(h + 216, 4 + moviBytes); fourcc(h + 220, "movi");
    fseek(file, 0, SEEK_SET);
    fwrite(h, 1, sizeof h, file);
}

/* A frame holding an IDR slice or a sequence parameter set starts a decodable run. */
static int is_key_frame(const uint8_t *d, int n) {
    for (int i = 0; i + 4 < n; i++) {
        if (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1) {
            int type = d[i + 3] & 0x1f;
            if (type == 5 || type == 7) return 1;
        }
    }
    return 0;
}

static int finish(void) {
    if (!file) return -1;
    uint8_t e[16];
    fseek(file, 0, SEEK_END);
    fwrite("idx1", 1, 4, file);
    put32(e, 16 * count);
    fwrite(e, 1, 4, file);
    for (uint32_t i = 0; i < count; i++) {
        fourcc(e, "00dc"); put32(e + 4, entries[i].flags); put32(e + 8, entries[i].offset); put32(e + 12, entries[i].size);
        fwrite(e, 1, 16, file);
    }
    write_header();
    int result = fclose(file) == 0 ? 0 : -1;
    file = NULL;
    free(entries);
    entries = NULL;
    count = capacity = 0;
    return result;
}

JNIEXPORT jint JNICALL Java_com_privaza_AVIUtil_init(JNIEnv *env, jobject self, jstring fileName, jint w, jint h, jint rate) {
    if (fileName == NULL || w <= 0 || h <= 0 || rate <= 0) return -1;
    const char *path = (*env)->GetStringUTFChars(env, fileName, NULL);
    pthread_mutex_lock(&lock);
    if (file) finish();
    file = fopen(path, "wb+");
    int result = -1;
    if (file) {
        width = w; height = h; fps = rate;
        count = maxFrame = moviBytes = 0;
        write_header();
        result = 0;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, fileName, path);
    return result;
}

JNIEXPORT jint JNICALL Java_com_privaza_AVIUtil_writeVideo(JNIEnv *env, jobject self, jbyteArray video, jint len, jint ts) {
    if (video == NULL || len <= 0 || len > (*env)->GetArrayLength(env, video)) return -1;
    jbyte *data = (*env)->GetByteArrayElements(env, video, NULL);
    int result = -1;
    pthread_mutex_lock(&lock);
    if (file && count == capacity) {
        uint32_t grown = capacity ? capacity * 2 : 1024;
        IndexEntry *more = realloc(entries, sizeof(IndexEntry) * grown);
        if (more) {
            entries = more;
            capacity = grown;
        }
    }
    if (file && count < capacity) {
        uint8_t head[8];
        fourcc(head, "00dc");
        put32(head + 4, len);
        fseek(file, 0, SEEK_END);
        entries[count].offset = 4 + moviBytes;
        entries[count].size = len;
        entries[count].flags = is_key_frame((const uint8_t *) data, len) ? 0x10 : 0;
        fwrite(head, 1, 8, file);
        fwrite(data, 1, len, file);
        if (len & 1) fputc(0, file);
        moviBytes += 8 + len + (len & 1);
        if ((uint32_t) len > maxFrame) maxFrame = len;
        count++;
        result = ferror(file) ? -1 : 0;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, video, data, JNI_ABORT);
    return result;
}

JNIEXPORT jint JNICALL Java_com_privaza_AVIUtil_close(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    int result = finish();
    pthread_mutex_unlock(&lock);
    return result;
}
