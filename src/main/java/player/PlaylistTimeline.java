package player;

import media.Timeline;

/** The playlist's timeline: its child timelines one after another. */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        for (Timeline timeline : timelines) {
            offsetsUs.putAll(timeline.offsetsUs);
        }
        this.timelines = timelines;
    }
}
