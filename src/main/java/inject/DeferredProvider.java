package inject;

import hooks.ProviderHandler;
import provide.Provider;

/** A provider whose real provider is supplied later, once. */
public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;

    public Provider delegate = EMPTY;
    public ProviderHandler pendingHandler;

    public DeferredProvider(ProviderHandler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }
}
