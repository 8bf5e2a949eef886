/*
 * Runs a local HTTP file server on its own thread. run binds a ServerSocket to a free port and
 * publishes the port in SPUtils. It then builds one HttpService whose only handler is a
 * FileRequestHandler for rootDir and loops accepting sockets. Each socket is bound to a
 * DefaultHttpServerConnection and handed to a ClientConnectionThread on the shared executor.
 * Clearing running is only noticed after accept returns, for example when ServerWakeupRunnable
 * connects, and that wake-up connection is itself dispatched first. An IOException ends the loop,
 * and the socket is closed in finally.
 */
package app.net.base2;

import android.content.Context;

import app.util.ThreadPools;

import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.impl.EnglishReasonPhraseCatalog;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;
import org.apache.http.util.Args;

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
    public HttpRequestHandlerRegistry handlerMapper;

    /**
     * Called for each accepted socket, giving every connection a fresh parameter set: a 50 000 ms
     * read timeout, an 81 920-byte buffer, no stale check and TCP no-delay.
     */
    public final HttpParams createHttpParams() {
        BasicHttpParams params = new BasicHttpParams();
        params.setParameter("http.socket.timeout", Integer.valueOf(50 * 1000));
        params.setParameter("http.socket.buffer-size", Integer.valueOf(80 * 1024));
        params.setParameter("http.connection.stalecheck", Boolean.FALSE);
        params.setParameter("http.tcp.nodelay", Boolean.TRUE);
        params.setParameter("http.origin-server", "VFSServer/1.1");
        return params;
    }

    /**
     * Creates a protocol processor, connection reuse strategy and response
     * factory
     */

    public final HttpService createHttpProcessor() {
        final BasicHttpProcessor processor = new BasicHttpProcessor();
        // These interceptors add Date, Server, content length or chunking, and Connection headers
        // to every response.
        processor.addInterceptor(new ResponseDate());
        processor.addInterceptor(new ResponseServer(null));
        processor.addInterceptor(new ResponseContent(false));
        processor.addInterceptor(new ResponseConnControl());
        // The reuse strategy decides keep-alive, which keeps ClientConnectionThread looping on the
        // same connection.
        final HttpService httpproc = new HttpService(processor, new DefaultConnectionReuseStrategy(), new DefaultHttpResponseFactory(EnglishReasonPhraseCatalog.INSTANCE));
        createHttpParams();
        // handlerMapper stays null until run has called this method.
        handlerMapper = new HttpRequestHandlerRegistry();
        FileRequestHandler downloadRequestHandler = new FileRequestHandler(rootDir, context);
        // 把文件处理器注册到匹配所有请求的模式 "*"
        Args.notNull("*", "URI request pattern");
        Args.notNull(downloadRequestHandler, "Request handler");
        // The "*" pattern matches every URI, so all requests reach the file handler.
        handlerMapper.register("*", downloadRequestHandler);
        httpproc.setHandlerResolver(handlerMapper);

        return httpproc;
    }

    public LocalHttpServer(String rootDir, Context context) {
        this.rootDir = rootDir;
        this.context = context;
    }


    @Override
    public void run() {
        try {
            // Port 0 lets the system pick a free port, which is published under
            // dt_vfs_service_port before accepting starts.
            serverSocket = new ServerSocket(0);
            SPUtils.getInstance().put("dt_vfs_service_port", serverSocket.getLocalPort());
            HttpService httpService = this.createHttpProcessor();
            running = true;
            while (running && (!Thread.interrupted())) {
                // socket only holds the most recently accepted connection.
                socket = serverSocket.accept();
                DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
                conn.bind(socket, createHttpParams());
                ClientConnectionThread t = new ClientConnectionThread(httpService, conn);
                // The connection is served on an executor thread, so this loop returns to accept
                // at once.
                ThreadPools.executor.execute(t);
            }
        } catch (IOException e) {
            running = false;
            e.printStackTrace();
        } finally {
            try {
                if (serverSocket != null && !serverSocket.isClosed())
                    serverSocket.close();
            } catch (IOException e) {

            }
        }
    }
}
