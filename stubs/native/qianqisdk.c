/*
 * Stand-in for libqianqisdk, the native game's side of SDKJNI, which can't be had here.
 * It holds only the native method that the project's Java code calls: SDKJNI.start().
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_meltevia_sdk_SDKJNI_start(JNIEnv *env, jclass clazz)
{
}
