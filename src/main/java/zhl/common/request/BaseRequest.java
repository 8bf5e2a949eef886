/*
 * Factory base whose createRequest is narrowed to return a RequestTask.
 */
package zhl.common.request;

public abstract class BaseRequest extends RequestFactory {

    @Override
    public abstract RequestTask createRequest(Object... params);
}
