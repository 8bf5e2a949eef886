/*
 * Keeps one Volley queue, created on first use from the application context, and sends every
 * request through it; the execute forms first attach the RequestListener that Request reports to.
 */
package zhl.common.request;

import com.android.volley.toolbox.Volley;

import zhl.common.oauth.OauthApplicationLike;

/**
 * The app's one queue of server requests (Volley underneath).
 */
public class RequestQueue {

    private static com.android.volley.RequestQueue queue;

    /**
     * Synchronized so concurrent first calls create one queue; OauthApplicationLike.onCreate must
     * already have run to supply the context.
     */
    private static synchronized com.android.volley.RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext());
        }
        return queue;
    }

    public static void add(com.android.volley.Request<?> request) {
        queue().add(request);
    }

    public static void add(Request request, ResponseCallback callback) {
        execute(request, callback);
    }

    public static void execute(Request request, RequestListener listener) {
        request.setRequestListener(listener);
        queue().add(request);
    }

    public static void executeWithCachePolicy(Request request, RequestListener listener, CachePolicy cachePolicy) {
        // Only CACHE_ELSE_NETWORK enables caching, which Request's constructor turns off.
        request.setShouldCache(cachePolicy == CachePolicy.CACHE_ELSE_NETWORK);
        execute(request, listener);
    }
}
