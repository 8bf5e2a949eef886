/*
 * Connects to the local server's port and closes at once, so a blocked accept returns and
 * LocalHttpServer's loop rechecks running.
 */
package app.net.base2;

import java.io.IOException;
import java.net.Socket;

public class ServerWakeupRunnable implements Runnable{
    public final LocalHttpServer server;
    public ServerWakeupRunnable(LocalHttpServer localHttpServer) {
        this.server = localHttpServer;
    }
    @Override
    public void run() {
        try {
            new Socket("127.0.0.1", server.serverSocket.getLocalPort()).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
