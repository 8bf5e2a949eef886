package com.pelbelor.xxxx.aphone.util.dubbing;

public class PcmUtil {
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNEL_COUNT = 1;
    public static final int BYTE_RATE = 192000;
    public static final int BIT_SIZE = 16;

    /**
     * size in bytes of pcm data for the given duration.
     *
     * @param seconds duration in milliseconds
     * @return pcm data size in bytes
     */
    public static int pcmSizeOfSeconds(int seconds) {

        return pcmSize(seconds, BIT_SIZE, SAMPLE_RATE, CHANNEL_COUNT);
    }

    public static int pcmSize(int seconds, int bitSzie, int samplerate, int channel) {
        // Milliseconds become samples, truncated, times bytes per sample and channels. For
        // example, 1000 ms at 16000 Hz, 16-bit mono gives 16000 * 2 * 1 = 32000 bytes.
        return ((int) (((seconds / 1000f) * samplerate))) * (bitSzie / (bitsPerByte())) * channel;
    }


    /**
     * bits per Byte
     *
     * @return Byte Size
     */
    public static int bitsPerByte() {
        return 8;
    }

}
