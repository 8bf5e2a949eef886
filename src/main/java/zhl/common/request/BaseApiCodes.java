package zhl.common.request;

/**
 * Base of an app's table of request codes: public static int constants, each annotated with
 * {@link ApiClass}. The app registers its table once with {@link RequestFactory#register}.
 */
public class BaseApiCodes {
}
