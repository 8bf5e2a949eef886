package zhl.common.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request of a code. Each code of the registered table names its factory class, which
 * extends this class (directly or through RequestBuilder, BaseApi or BaseRequest).
 */
public abstract class RequestFactory {

    private static final Map<Integer, Class<?>> FACTORIES = new HashMap<>();

    public RequestFactory() {
    }

    public abstract Request createRequest(Object... args);

    /**
     * Reads every {@link ApiClass} constant of the table.
     */
    public static synchronized void register(Class<? extends BaseApiCodes> codes) {
        for (Field field : codes.getFields()) {
            ApiClass api = field.getAnnotation(ApiClass.class);
            if (api != null && Modifier.isStatic(field.getModifiers())) {
                try {
                    FACTORIES.put(field.getInt(null), api.ApiClassName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Builds the request of the code from its arguments and stamps the code on it. A factory may
     * build no request, and then null is returned.
     */
    public static Request create(int code, Object... args) {
        Class<?> factoryClass;
        synchronized (RequestFactory.class) {
            factoryClass = FACTORIES.get(code);
        }
        if (factoryClass == null) {
            throw new IllegalArgumentException("No request class is registered for code " + code);
        }
        RequestFactory factory;
        try {
            factory = (RequestFactory) factoryClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + factoryClass.getName(), e);
        }
        Request request = factory.createRequest(args);
        if (request != null) {
            request.setType(code);
        }
        return request;
    }

    public static Request forType(int code, Object... args) {
        return create(code, args);
    }
}
