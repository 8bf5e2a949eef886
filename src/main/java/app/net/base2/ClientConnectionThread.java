package app.net.base2;

import b.a.a.a.g.e_2;
import b.a.a.a.i_2;
import b.a.a.a.m.j;

import java.io.IOException;

/**
 * Runs through the executor's call to run(), so start() is not used for it.
 */
public class ClientConnectionThread extends Thread {
    public final j processor;
    public final b.a.a.a.g.a_2 connection;

    public ClientConnectionThread(final j httpService,
                                  final b.a.a.a.g.a_2 conn) {
        super();
        // 构造函数接受两个参数，一个是 j 类型的 httpService 对象，用于处理 HTTP 请求，另一个是 b.a.a.a.g.a_2 类型的 conn 对象，表示客户端连接
        this.processor = httpService;
        this.connection = conn;
    }

    @Override
    public void run() {
        // 创建一个 HTTP 上下文对象，用于处理 HTTP 请求
        b.a.a.a.m.a_2 context = new b.a.a.a.m.a_2(null);
        // One context is reused for every request on this connection.
        try {
            // 循环处理 HTTP 请求，直到线程被中断或连接关闭
            while (!Thread.interrupted() && ((e_2) this.connection).h) {
                // processor 是一个处理 HTTP 请求的对象，connection 是一个客户端连接对象
                this.processor.b(this.connection, context);
            }
        } catch (b.a.a.a.a_2 le) {
            // Each of these errors ends only this connection; the finally block always closes it.
            System.err.println("Client closed connection");
        } catch (IOException ex) {
            System.err.println("I/O error: " + ex.getMessage());
        } catch (i_2 ex) {
            System.err.println("Unrecoverable HTTP protocol violation: " + ex.getMessage());
        } finally {
            // 关闭客户端连接
            try {
                ((e_2) this.connection).i();
            } catch (IOException ignore) {
            }
        }
    }

}
