/*
 * Forces both Request-taking callbacks to be implemented, so RequestListener's forwarding to the
 * RequestTask forms no longer applies.
 */
package zhl.common.request;

public interface ResponseCallback extends RequestListener {

    @Override
    void onSuccess(Request r, AbsResult root);

    @Override
    void onFailure(Request r, String reason);
}
