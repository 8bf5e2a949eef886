/*
 * Stand-in server: the videos of the book CDN's native book, each a folder with slice.m3u8 (in the
 * book file format the app decrypts itself) and its slices. A slice is a short MPEG transport
 * stream of null packets whose payload bytes hold the slice's number; its name holds "encrypt",
 * so the app's local file server runs it through native-lib's convertVideo.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class BookVideos {

    private BookVideos() {
    }

    /** Puts a video of slices of these lengths (seconds) under folder, which ends with "/". */
    static void add(Map<String, byte[]> files, String folder, int... seconds) {
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(Arrays.stream(seconds).max().orElse(0)).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < seconds.length; i++) {
            playlist.append("#EXTINF:").append(seconds[i]).append(".0,\nencrypt").append(i).append(".ts\n");
            files.put(folder + "encrypt" + i + ".ts", slice(i));
        }
        playlist.append("#EXT-X-ENDLIST\n");
        files.put(folder + "slice.m3u8", BookSdkArea.encode(playlist.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] slice(int number) {
        byte[] stream = new byte[4 * 188];
        Arrays.fill(stream, (byte) number);
        for (int packet = 0; packet < 4; packet++) {
            int at = packet * 188;
            stream[at] = 0x47;
            stream[at + 1] = 0x1F;
            stream[at + 2] = (byte) 0xFF;
            stream[at + 3] = (byte) (0x10 | packet);
        }
        return stream;
    }
}
