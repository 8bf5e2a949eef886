package zhl.common.request;

/**
 * Told on the main thread how a request ended. A listener overrides the form it needs, taking
 * the request as Request or as RequestTask.
 */
public interface RequestListener {

    default void onSuccess(Request request, AbsResult result) {
        if (request instanceof RequestTask) {
            onSuccess((RequestTask) request, result);
        }
    }

    default void onFailure(Request request, String msg) {
        if (request instanceof RequestTask) {
            onFailure((RequestTask) request, msg);
        }
    }

    default void onSuccess(RequestTask request, AbsResult result) {
    }

    default void onFailure(RequestTask request, String msg) {
    }
}
