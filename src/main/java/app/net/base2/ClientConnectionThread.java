/*
 * Serves one accepted connection. The HttpService reads each request, dispatches it to the
 * registered handler and writes the response. This repeats while the connection stays open and the
 * thread is not interrupted. Errors end the loop and are only printed, and the connection is shut
 * down in every case.
 */
package app.net.base2;

import org.apache.http.ConnectionClosedException;
import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpService;

import java.io.IOException;

public class ClientConnectionThread extends Thread {
    public final HttpService processor;
    public final HttpServerConnection connection;

    public ClientConnectionThread(final HttpService httpService,
                                  final HttpServerConnection conn) {
        super();
        // 构造函数接受两个参数，一个是 HttpService 类型的 httpService 对象，用于处理 HTTP 请求，另一个是 HttpServerConnection 类型的 conn 对象，表示客户端连接
        this.processor = httpService;
        this.connection = conn;
    }

    @Override
    public void run() {
        // 创建一个 HTTP 上下文对象，用于处理 HTTP 请求
        BasicHttpContext context = new BasicHttpContext(null);
        // One context is shared by all requests on this connection; Thread.interrupted() also
        // clears the running thread's interrupt flag.
        try {
            // 循环处理 HTTP 请求，直到线程被中断或连接关闭
            while (!Thread.interrupted() && this.connection.isOpen()) {
                // processor 是一个处理 HTTP 请求的对象，connection 是一个客户端连接对象
                this.processor.handleRequest(this.connection, context);
            }
        } catch (ConnectionClosedException le) {
            // This catch must stay before the IOException one, since ConnectionClosedException is
            // a subclass of IOException.
            System.err.println("Client closed connection");
        } catch (IOException ex) {
            System.err.println("I/O error: " + ex.getMessage());
        } catch (HttpException ex) {
            System.err.println("Unrecoverable HTTP protocol violation: " + ex.getMessage());
        } finally {
            // 关闭客户端连接
            try {
                this.connection.shutdown();
            } catch (IOException ignore) {
            }
        }
    }

}
