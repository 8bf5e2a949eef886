/*
 * Factory base for builders of RequestData; createRequest hands the code's arguments to
 * buildRequest unchanged.
 */
package zhl.common.request;

public abstract class BaseApi extends RequestFactory {

    public abstract RequestData buildRequest(Object... params);

    @Override
    public Request createRequest(Object... args) {
        return buildRequest(args);
    }
}
