/*
 * An Android service that starts a LocalHttpServer rooted at external storage when it is created
 * and stops it when it is destroyed. Binding returns a binder that carries no methods.
 */
package com.dorlavio.dtedu.service.localhttp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import app.net.base2.LocalHttpServer;
import app.net.base2.ServerWakeupRunnable;
import app.util.ThreadPools;

public class DTVFSService extends Service {

    public LocalHttpServer server;
    public LocalBinder binder = new LocalBinder();

    /**
     * Built once when the class loads, with a trailing slash appended.
     */
    public final static String storageRoot = Environment.getExternalStorageDirectory() + "/";

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        server = new LocalHttpServer(storageRoot, this);
        server.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The server checks its flags only when accept() returns, so a connection wakes it.
        server.running = false;
        server.interrupt();
        // The wakeup runs on a pool thread after running is cleared, so the server sees false once
        // its accept returns.
        ThreadPools.executor.execute(new ServerWakeupRunnable(server));
    }
}
