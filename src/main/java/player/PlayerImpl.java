package player;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import media.Period;
import media.TrackFormat;
import media.VideoSize;

/** The player's state as the dispatch jobs read and change it. */
public final class PlayerImpl {
    public final ListenerSet listeners = new ListenerSet();
    public final analytics.AnalyticsCollector analytics = new analytics.AnalyticsCollector();
    public final List holders = new ArrayList();
    public final Period period = new Period();
    public VideoSize videoSize;
    public TrackFormat videoFormat;
    public Surface surface;
    public PlaybackState playbackState;
    public int pendingAcks;
    public int discontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int maskingIndex;
    public long maskingPositionMs;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Makes the state current and, when the position changed, sends event 11 with the reason
     * and position.
     */
    public void applyPlaybackState(PlaybackState state, int timelineChangeReason, boolean positionChanged,
            int reason, long positionUs, int mediaItemIndex, boolean seekProcessed) {
        playbackState = state;
        if (positionChanged) {
            listeners.sendEvent(11, new DiscontinuityEvent(reason, positionUs));
        }
    }
}
