// Stands in for libhcnetsdk's config calls (JNA of com.torvatec.peek2.jna.HCNetSDKByJNA): keeps each config set on the
// one camera, so it outlives a re-login (any userId >= 0 reads and writes the same store).
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

/* Get command -> set command of the configs the app reads and writes as raw structures. */
static const int PAIRS[][2] = {{1002, 1003}, {3272, 3273}, {3274, 3275}, {3305, 3306}};
#define PAIR_COUNT (sizeof PAIRS / sizeof PAIRS[0])

typedef struct Stored {
    int getCommand, size;
    struct Stored *next;
    unsigned char data[];
} Stored;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Stored *stored;

static Stored *find(int getCommand) {
    for (Stored *s = stored; s; s = s->next)
        if (s->getCommand == getCommand) return s;
    return NULL;
}

/* The get command of a pair, looked up by either member (set != 0 selects the set member). */
static int get_command(int command, int set) {
    for (unsigned i = 0; i < PAIR_COUNT; i++)
        if (PAIRS[i][set] == command) return PAIRS[i][0];
    return 0;
}

/* Fills the buffer with what was last set; before that, zeros with dwSize = the buffer size. */
int NET_DVR_GetDVRConfig(int userId, int command, int channel, void *out, int outSize, int *returned) {
    int getCommand = get_command(command, 0);
    if (userId < 0 || !getCommand || !out || outSize < 4) return 0;
    pthread_mutex_lock(&lock);
    Stored *s = find(getCommand);
    memset(out, 0, outSize);
    if (s) memcpy(out, s->data, s->size < outSize ? s->size : outSize);
    else memcpy(out, &outSize, 4);
    pthread_mutex_unlock(&lock);
    if (returned) *returned = outSize;
    return 1;
}

int NET_DVR_SetDVRConfig(int userId, int command, int channel, const void *in, int inSize) {
    int getCommand = get_command(command, 1);
    if (userId < 0 || !getCommand || !in || inSize < 4) return 0;
    pthread_mutex_lock(&lock);
    Stored *s = find(getCommand);
    if (s && s->size != inSize) {
        Stored **link = &stored;
        while (*link != s) link = &(*link)->next;
        *link = s->next;
        free(s);
        s = NULL;
    }
    if (!s && (s = malloc(sizeof(Stored) + inSize))) {
        s->getCommand = getCommand;
        s->size = inSize;
        s->next = stored;
        stored = s;
    }
    if (s) memcpy(s->data, in, inSize);
    pthread_mutex_unlock(&lock);
    return s != NULL;
}
