package zhl.common.request;

/**
 * Whether a request may be answered from the reply cache (kept as long as the server's cache
 * headers allow) or always goes to the server.
 */
public enum CachePolicy {
    NETWORK_ONLY,
    CACHE_ELSE_NETWORK
}
