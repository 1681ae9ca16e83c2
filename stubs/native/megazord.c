/* Stand-in for the Nimbus part of application-services' native library (libmegazord), loaded by
 * _UniFFILib through JNA; values cross as UniFFI lays them out (RustBuffers, big-endian). It keeps
 * what it is given and answers from it, with no experiment engine:
 * - global participation and the fetch flag start true and read back as set;
 * - an experiment can be opted into when its slug and the branch both appear as JSON strings in the
 *   experiments set locally (which must be a JSON object); the enrolments so made are the active
 *   and the available experiments and answer the branch lookups; no feature is enrolled or has
 *   variables; fetching, applying pending experiments and the helpers do nothing;
 * - events are counted per id; dump_state_to_log prints app, flags, enrolments and counts.
 * Build: gcc -shared -fPIC -O2 -o target/native/libmegazord.so stubs/native/megazord.c */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int32_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
#define METHOD(name) uniffi_nimbus_fn_method_nimbusclient_##name

enum { JSON_ERROR = 1, NO_SUCH_EXPERIMENT, NO_SUCH_BRANCH, BEHAVIOR_ERROR }; /* FfiConverterTypeNimbusError */
enum { ENROLLMENT = 1, UNENROLLMENT = 4 }; /* EnrollmentChangeEventType */

/* An enrolment (key: slug, value: branch, id) or an event count (key: event id). */
typedef struct Item { char *key, *value, *id; int64_t count; struct Item *next; } Item;

typedef struct {
    char *app_name, *channel, *experiments;
    int8_t participation, fetch_enabled;
    int enrolments_made;
    Item *enrolments, *events;
} Client;

static void put(RustBuffer *b, const void *p, int32_t n) {
    if (b->len + n > b->capacity) b->data = realloc(b->data, b->capacity = (b->len + n) * 2);
    memcpy(b->data + b->len, p, n);
    b->len += n;
}

static void put_u8(RustBuffer *b, uint8_t v) { put(b, &v, 1); }

static void put_i32(RustBuffer *b, int32_t v) {
    uint8_t bytes[4] = { v >> 24, v >> 16, v >> 8, v };
    put(b, bytes, 4);
}

static void put_str(RustBuffer *b, const char *s) {
    put_i32(b, strlen(s));
    put(b, s, strlen(s));
}

static void put_optional_str(RustBuffer *b, const char *s) {
    put_u8(b, s != NULL);
    if (s) put_str(b, s);
}

static char *get_str(const uint8_t **p) {
    int32_t n = (int32_t)((uint32_t)(*p)[0] << 24 | (*p)[1] << 16 | (*p)[2] << 8 | (*p)[3]);
    char *s = strndup((const char *)*p + 4, n);
    *p += 4 + n;
    return s;
}

/* A string argument: its bytes alone, the buffer's len their count. */
static char *take_str(RustBuffer b) {
    char *s = strndup((const char *)b.data, b.len);
    free(b.data);
    return s;
}

static RustBuffer fail(RustCallStatus *st, int32_t variant, const char *message) {
    RustBuffer b = { 0 }, none = { 0 };
    put_i32(&b, variant);
    put_str(&b, message);
    st->code = 1;
    st->error_buf = b;
    return none;
}

static Item **find_link(Item **list, const char *key) {
    while (*list && strcmp((*list)->key, key)) list = &(*list)->next;
    return list;
}

static Item *find(Item *list, const char *key) { return *find_link(&list, key); }

static void drop(Item **link) {
    Item *item = *link;
    *link = item->next;
    free(item->key);
    free(item->value);
    free(item->id);
    free(item);
}

static void clear(Item **list) { while (*list) drop(list); }

static int32_t count(Item *list) { return list ? 1 + count(list->next) : 0; }

static int mentions(const char *json, const char *word) {
    size_t n = strlen(word);
    for (const char *p = json; p && (p = strchr(p, '"')); p++) {
        if (!strncmp(p + 1, word, n) && p[n + 1] == '"') return 1;
    }
    return 0;
}

/* A list of at most one EnrollmentChangeEvent. */
static RustBuffer change_events(Item *e, int32_t change, const char *reason) {
    RustBuffer b = { 0 };
    put_i32(&b, e != NULL);
    if (e) {
        put_str(&b, e->key);
        put_str(&b, e->value);
        put_str(&b, e->id);
        put_optional_str(&b, reason);
        put_i32(&b, change);
    }
    return b;
}

static void put_branches(RustBuffer *b, Item *e) {
    put_i32(b, e != NULL);
    if (e) {
        put_str(b, e->value);
        put_i32(b, 1);
    }
}

RustBuffer ffi_nimbus_rustbuffer_alloc(int32_t size, RustCallStatus *st) {
    RustBuffer b = { size, size, calloc(size > 0 ? size : 1, 1) };
    return b;
}

void ffi_nimbus_rustbuffer_free(RustBuffer buf, RustCallStatus *st) { free(buf.data); }

void *uniffi_nimbus_fn_constructor_nimbusclient_new(RustBuffer app_ctx, RustBuffer coenrolling,
        RustBuffer dbpath, RustBuffer remote_settings, RustBuffer units, RustCallStatus *st) {
    Client *c = calloc(1, sizeof *c);
    const uint8_t *p = app_ctx.data;
    c->app_name = get_str(&p);
    free(get_str(&p));
    c->channel = get_str(&p);
    c->participation = c->fetch_enabled = 1;
    free(app_ctx.data);
    free(coenrolling.data);
    free(dbpath.data);
    free(remote_settings.data);
    free(units.data);
    return c;
}

void uniffi_nimbus_fn_free_nimbusclient(Client *c, RustCallStatus *st) {
    clear(&c->enrolments);
    clear(&c->events);
    free(c->app_name);
    free(c->channel);
    free(c->experiments);
    free(c);
}

void METHOD(initialize)(Client *c, RustCallStatus *st) {}

RustBuffer METHOD(get_experiment_branch)(Client *c, RustBuffer id, RustCallStatus *st) {
    char *slug = take_str(id);
    Item *e = find(c->enrolments, slug);
    RustBuffer b = { 0 };
    put_optional_str(&b, e ? e->value : NULL);
    free(slug);
    return b;
}

static RustBuffer none(RustBuffer arg) {
    RustBuffer b = { 0 };
    free(arg.data);
    put_u8(&b, 0);
    return b;
}

RustBuffer METHOD(get_feature_config_variables)(Client *c, RustBuffer feature_id, RustCallStatus *st) {
    return none(feature_id);
}

RustBuffer METHOD(get_enrollment_by_feature)(Client *c, RustBuffer feature_id, RustCallStatus *st) {
    return none(feature_id);
}

RustBuffer METHOD(get_experiment_branches)(Client *c, RustBuffer slug, RustCallStatus *st) {
    char *s = take_str(slug);
    RustBuffer b = { 0 };
    put_branches(&b, find(c->enrolments, s));
    free(s);
    return b;
}

RustBuffer METHOD(get_active_experiments)(Client *c, RustCallStatus *st) {
    RustBuffer b = { 0 };
    put_i32(&b, count(c->enrolments));
    for (Item *e = c->enrolments; e; e = e->next) {
        put_i32(&b, 0);
        put_str(&b, e->key);
        put_str(&b, e->key);
        put_str(&b, "");
        put_str(&b, e->value);
        put_str(&b, e->id);
    }
    return b;
}

RustBuffer METHOD(get_available_experiments)(Client *c, RustCallStatus *st) {
    RustBuffer b = { 0 };
    put_i32(&b, count(c->enrolments));
    for (Item *e = c->enrolments; e; e = e->next) {
        put_str(&b, e->key);
        put_str(&b, e->key);
        put_str(&b, "");
        put_branches(&b, e);
        put_u8(&b, 0);
    }
    return b;
}

int8_t METHOD(get_global_user_participation)(Client *c, RustCallStatus *st) {
    return c->participation;
}

RustBuffer METHOD(set_global_user_participation)(Client *c, int8_t opt_in, RustCallStatus *st) {
    c->participation = opt_in != 0;
    return change_events(NULL, 0, NULL);
}

void METHOD(fetch_experiments)(Client *c, RustCallStatus *st) {}

void METHOD(set_fetch_enabled)(Client *c, int8_t flag, RustCallStatus *st) {
    c->fetch_enabled = flag != 0;
}

int8_t METHOD(is_fetch_enabled)(Client *c, RustCallStatus *st) {
    return c->fetch_enabled;
}

RustBuffer METHOD(apply_pending_experiments)(Client *c, RustCallStatus *st) {
    return change_events(NULL, 0, NULL);
}

void METHOD(set_experiments_locally)(Client *c, RustBuffer json, RustCallStatus *st) {
    char *s = take_str(json);
    if (s[strspn(s, " \t\r\n")] != '{') {
        fail(st, JSON_ERROR, "experiments are not a JSON object");
        free(s);
        return;
    }
    free(c->experiments);
    c->experiments = s;
}

void METHOD(reset_enrollments)(Client *c, RustCallStatus *st) {
    clear(&c->enrolments);
}

RustBuffer METHOD(opt_in_with_branch)(Client *c, RustBuffer slug, RustBuffer branch, RustCallStatus *st) {
    char *s = take_str(slug), *b = take_str(branch), id[16];
    int32_t error = !mentions(c->experiments, s) ? NO_SUCH_EXPERIMENT
            : !mentions(c->experiments, b) ? NO_SUCH_BRANCH : 0;
    if (error) {
        RustBuffer result = fail(st, error, error == NO_SUCH_BRANCH ? b : s);
        free(s);
        free(b);
        return result;
    }
    Item **link = find_link(&c->enrolments, s), *e = calloc(1, sizeof *e);
    if (*link) drop(link);
    snprintf(id, sizeof id, "%d", ++c->enrolments_made);
    *e = (Item) { s, b, strdup(id), 0, c->enrolments };
    c->enrolments = e;
    return change_events(e, ENROLLMENT, NULL);
}

RustBuffer METHOD(opt_out)(Client *c, RustBuffer slug, RustCallStatus *st) {
    char *s = take_str(slug);
    Item **link = find_link(&c->enrolments, s);
    RustBuffer b = change_events(*link, UNENROLLMENT, "optout");
    if (*link) drop(link);
    free(s);
    return b;
}

RustBuffer METHOD(reset_telemetry_identifiers)(Client *c, RustBuffer units, RustCallStatus *st) {
    free(units.data);
    return change_events(NULL, 0, NULL);
}

void *METHOD(create_targeting_helper)(Client *c, RustBuffer context, RustCallStatus *st) {
    free(context.data);
    return calloc(1, 1);
}

void *METHOD(create_string_helper)(Client *c, RustBuffer context, RustCallStatus *st) {
    free(context.data);
    return calloc(1, 1);
}

void uniffi_nimbus_fn_free_nimbustargetinghelper(void *helper, RustCallStatus *st) { free(helper); }

void uniffi_nimbus_fn_free_nimbusstringhelper(void *helper, RustCallStatus *st) { free(helper); }

void METHOD(record_past_event)(Client *c, RustBuffer event_id,
        int64_t seconds_ago, int64_t n, RustCallStatus *st) {
    char *id = take_str(event_id);
    Item *e = find(c->events, id);
    if (seconds_ago < 0) {
        fail(st, BEHAVIOR_ERROR, "Time duration in the past must be positive");
        free(id);
        return;
    }
    if (e) {
        free(id);
    } else {
        e = calloc(1, sizeof *e);
        *e = (Item) { id, NULL, NULL, 0, c->events };
        c->events = e;
    }
    e->count += n;
}

void METHOD(record_event)(Client *c, RustBuffer event_id, int64_t n, RustCallStatus *st) {
    METHOD(record_past_event)(c, event_id, 0, n, st);
}

void METHOD(advance_event_time)(Client *c, int64_t by_seconds, RustCallStatus *st) {}

void METHOD(clear_events)(Client *c, RustCallStatus *st) {
    clear(&c->events);
}

void METHOD(dump_state_to_log)(Client *c, RustCallStatus *st) {
    fprintf(stderr, "nimbus %s (%s): participation %d, fetch %d\n", c->app_name, c->channel,
            c->participation, c->fetch_enabled);
    for (Item *e = c->enrolments; e; e = e->next) fprintf(stderr, "  %s: %s\n", e->key, e->value);
    for (Item *e = c->events; e; e = e->next) fprintf(stderr, "  event %s: %lld\n", e->key, (long long)e->count);
}
