/* Stand-in for the game's native library, libcocos2dcpp (the cocos2d-x engine and the game),
   which is not rebuilt. It holds only the two calls that the Java side makes into it, and
   reports each as a line through android.util.Log, such as "nativePaySuccess 3". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *what, jint code) {
	char line[64];
	snprintf(line, sizeof line, "%s %d", what, (int) code);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_valroto_ParkourGame_bbx_ParkourGame_nativePaySuccess(JNIEnv *env, jclass cls, jint code) {
	report(env, "nativePaySuccess", code);
}

JNIEXPORT void JNICALL Java_com_valroto_ParkourGame_bbx_ParkourGame_nativePayFail(JNIEnv *env, jclass cls, jint code) {
	report(env, "nativePayFail", code);
}
