/*
 * Stand-in server area: the lesson audio that web pages play (a WAV of a few seconds each), stored
 * and served back under /files/audio/.
 */
package standin;

public class AudioArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        for (int lesson = 1; lesson <= 2; lesson++) {
            server.store("audio/lesson" + lesson + ".wav", StandInServer.silentWav(10 * lesson + 10));
        }
    }
}
