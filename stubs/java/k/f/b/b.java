package k.f.b;

/**
 * Stand-in for the HTTP library's cache mode (not served): on a failed request, answer with the last
 * good answer to the same request.
 */
public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
