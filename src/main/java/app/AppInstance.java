/*
 * Keeps one instance per name in a static map; every access locks on the class, so create, look up
 * and delete can run from any thread.
 */
package app;

import java.util.HashMap;
import java.util.Map;

/** An app instance, kept by name until it is deleted. */
public final class AppInstance {
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    /**
     * A second call with a name already present replaces the stored instance.
     */
    public static synchronized AppInstance initializeApp(String name) {
        AppInstance instance = new AppInstance(name);
        INSTANCES.put(name, instance);
        return instance;
    }

    public static synchronized AppInstance getInstance(String name) {
        AppInstance instance = INSTANCES.get(name);
        if (instance == null) {
            throw new IllegalStateException("AppInstance " + name + " doesn't exist.");
        }
        return instance;
    }

    public void delete() {
        // This is the same lock the static synchronized methods hold.
        synchronized (AppInstance.class) {
            INSTANCES.remove(name);
        }
    }
}
