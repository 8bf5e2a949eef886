/*
 * Factory base whose createRequest hands its arguments unchanged to the subclass's build.
 */
package zhl.common.request;

public abstract class RequestBuilder extends RequestFactory {

    public abstract Request build(Object... params);

    @Override
    public Request createRequest(Object... args) {
        return build(args);
    }
}
