package audio;

import events.EventDispatcher;

/** An audio renderer and the dispatcher of its events. */
public final class Renderer {
    public final EventDispatcher eventDispatcher;

    public Renderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
