/* The native library "security": hands Junk the key that decrypts the wechat.db asset. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_stone_wechatcleaner_data_Junk_getSecret(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "Wc7pL2qZ");
}
