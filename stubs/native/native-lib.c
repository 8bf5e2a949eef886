/*
 * Stand-in for the book SDK's native library native-lib, which can't be had. It can't know the
 * real cipher of "3F 3F 00 03" book files (DTDecryptUtil.decrypt2) or of encrypted video
 * (DTDecodeFileEntity.convertVideo), so both calls pass the data through unchanged. The stand-in
 * server's books use the format that the Kotlin code decrypts itself (3F 3F 00 01, XOR, zlib).
 * The build compiles it with gcc; the runs load it through java.library.path.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_com_dorlavio_dtedu_util_DTDecryptUtil_00024Companion_decrypt2(JNIEnv *env, jobject self, jbyteArray data) {
    return data;
}

JNIEXPORT jbyteArray JNICALL
Java_com_dorlavio_dtedu_service_localhttp_DTDecodeFileEntity_convertVideo(JNIEnv *env, jclass type, jbyteArray data) {
    return data;
}
