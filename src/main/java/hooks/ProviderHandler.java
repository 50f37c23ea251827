package hooks;

/** Waits for a deferred provider; handed in by the caller. */
public interface ProviderHandler {
    void handle(provide.Provider provider);
}
