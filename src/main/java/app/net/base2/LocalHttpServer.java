package app.net.base2;

import a.a.a.e.a.c.c_2;

import android.content.Context;

import app.util.ThreadPools;

import b.a.a.a.g.e_2;
import b.a.a.a.g.f_2;
import b.a.a.a.m.g_2;
import b.a.a.a.m.i;
import b.a.a.a.m.j;
import b.a.a.a.m.k;
import b.a.a.a.m.l;
import b.a.a.a.m.m;
import b.a.a.a.m.n;
import b.a.a.a.m.o;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

//本地服务器的主体，初始化一个服务器，注册一个FileRequestHandler，然后开启服务器循环 socket.accept 消息，通过消息的不同 url 分发消息
public class LocalHttpServer extends Thread {
    public Context context;
    public String rootDir;
    public ServerSocket serverSocket;
    public Socket socket;
    public boolean running = false;
    public i handlerMapper;

    public final b.a.a.a.h0.a_2 createHttpParams() {
        b.a.a.a.h0.b_2 params = new b.a.a.a.h0.b_2();
        // 50 * 1000 ms is a 50-second socket timeout; 80 * 1024 bytes is an 80 KiB buffer.
        params.a("http.socket.timeout", Integer.valueOf(50 * 1000));
        params.a("http.socket.buffer-size", Integer.valueOf(80 * 1024));
        params.a("http.connection.stalecheck", Boolean.FALSE);
        params.a("http.tcp.nodelay", Boolean.TRUE);
        params.a("http.origin-server", "VFSServer/1.1");
        return params;
    }

    /**
     * Creates a protocol processor, connection reuse strategy and response
     * factory
     */

    public final j createHttpProcessor() {
        final b.a.a.a.m.b_2 processor = new b.a.a.a.m.b_2();
        processor.c(new m());
        processor.c(new n(null));
        processor.c(new l(false));
        processor.c(new k());
        final j httpproc = new j(processor, new b.a.a.a.g.b_2(), new b.a.a.a.g.d_2(f_2.a));
        createHttpParams();
        // A fresh mapper is created each time this runs, holding only the file handler.
        handlerMapper = new i();
        FileRequestHandler downloadRequestHandler = new FileRequestHandler(rootDir, context);
        // 把文件处理器注册到匹配所有请求的模式 "*"
        c_2.i("*", "URI request pattern");
        c_2.i(downloadRequestHandler, "Request handler");
        o<g_2> matcher = handlerMapper.a;
        synchronized (matcher) {
            c_2.i("*", "URI request pattern");
            // The "*" pattern sends every request path to the one file handler.
            matcher.a.put("*", downloadRequestHandler);
        }
        httpproc.b_4 = new j.a_2(handlerMapper);

        return httpproc;
    }

    public LocalHttpServer(String rootDir, Context context) {
        this.rootDir = rootDir;
        this.context = context;
    }


    @Override
    public void run() {
        try {
            // Port 0 lets the system pick a free port. It is stored as dt_vfs_service_port so
            // other components can find the server.
            serverSocket = new ServerSocket(0);
            SPUtils.getInstance().put("dt_vfs_service_port", serverSocket.getLocalPort());
            j httpService = this.createHttpProcessor();
            running = true;
            // running and the interrupt flag are checked only after accept() returns. A blocked
            // accept needs an incoming connection, such as the one ServerWakeupRunnable makes.
            while (running && (!Thread.interrupted())) {
                socket = serverSocket.accept();
                e_2 conn = new e_2();
                // Each accepted connection is bound with its own params object.
                conn.h(socket, createHttpParams());
                ClientConnectionThread t = new ClientConnectionThread(httpService, conn);
                // Connections are served on the shared pool, so a slow client does not hold up
                // accept.
                ThreadPools.executor.execute(t);
            }
        } catch (IOException e) {
            // Any I/O error, including one from accept, ends the server loop.
            running = false;
            e.printStackTrace();
        } finally {
            try {
                // The listening socket is closed on every exit path, which frees the port.
                if (serverSocket != null && !serverSocket.isClosed())
                    serverSocket.close();
            } catch (IOException e) {

            }
        }
    }
}
