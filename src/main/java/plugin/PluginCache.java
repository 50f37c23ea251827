package plugin;

import java.util.HashMap;

/** The plug-in's cached instances. */
public final class PluginCache {
    public static final HashMap instances = new HashMap();
}
