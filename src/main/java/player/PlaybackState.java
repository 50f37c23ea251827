/*
 * A snapshot of the timeline, the playing period and the requested and actual positions in
 * microseconds; the player replaces it whole rather than changing fields.
 */
package player;

import media.Timeline;
import source.MediaPeriodId;

/** What the player plays and where. */
public final class PlaybackState {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackState(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
