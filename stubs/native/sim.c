/* Stand-in for the native library "sim" behind ApiConfig's external functions: it returns local
 * settings (system properties, with loopback defaults), never the real values. */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                     (*env)->NewStringUTF(env, fallback));
}

#define SETTING(fn, name, fallback) \
    JNIEXPORT jstring JNICALL Java_com_lorratia_sim_data_remote_ApiConfig_##fn(JNIEnv *env, jobject self) { \
        return setting(env, name, fallback); \
    }

SETTING(baseUrl, "sim.baseUrl", "http://127.0.0.1:8765/api/")
SETTING(basicKey, "sim.basicKey", "bG9jYWwtYXBwOmxvY2FsLXNlY3JldA==")
SETTING(baseQr, "sim.baseQr", "http://127.0.0.1:8765/linkaja-qr/")
SETTING(baseWco, "sim.baseWco", "http://127.0.0.1:8765/linkaja-wco/")
SETTING(baseQris, "sim.baseQris", "http://127.0.0.1:8765/qris/")
SETTING(cypherInstance, "sim.cypher", "AES/CBC/PKCS5Padding")
SETTING(secretKeyInstance, "sim.secretKey", "local-dev-key-0123456789abcdefgh")
SETTING(algorithmInstance, "sim.algorithm", "AES")
