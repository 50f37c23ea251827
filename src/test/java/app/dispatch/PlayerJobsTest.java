/*
 * Runs numbered SwitchRunnable jobs under Robolectric against a real PlayerImpl and checks what
 * each job changes on the player and which events reach its listeners. Each SwitchRunnable is
 * built from a job number and one or two targets, and run() does the job at once unless the job
 * posts through a Handler. Every listener callback is appended to events, so a test reads
 * events.get(0) for the first emission, and an empty list means nothing was sent.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import android.view.*;

import com.dexterous.flutterlocalnotifications.*;
import com.google.android.gms.internal.ads.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import analytics.*;
import audio.*;
import decoder.*;
import events.*;
import graphics.*;
import media.*;
import player.*;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final PlayerImpl player = new PlayerImpl();
    /**
     * With a null Handler, any event this dispatcher would have to post is dropped, as the
     * renderer test checks. Its ComponentListener passes the remaining events straight to the
     * player.
     */
    private final EventDispatcher dispatcher = new EventDispatcher(null, new ComponentListener(player));
    /**
     * Player listener entries have two slots, {event, data}. Analytics entries add a third, the
     * EventTime, which is how tests tell the two sources apart.
     */
    private final List<Object[]> events = new ArrayList<>();
    private final MediaPeriodId playing = new MediaPeriodId("playing", -1);
    private final MediaPeriodId reading = new MediaPeriodId("reading", -1);

    public PlayerJobsTest() {
        player.listeners.add((event, data) -> events.add(new Object[] {event, data}));
        player.analytics.addListener((time, event, data) -> events.add(new Object[] {event, data, time}));
        // Fixing distinct playing and reading period ids lets tests check which of the two an
        // analytics EventTime was stamped with.
        player.analytics.periodTracker.playingPeriodId = playing;
        player.analytics.periodTracker.readingPeriodId = reading;
    }

    @Test
    public void videoSizeIsStoredThenSentAsEvent25() {
        VideoSize size = new VideoSize();
        // Job 2 passes the size through the dispatcher. The player must keep that same instance
        // and emit it as the first event.
        new SwitchRunnable(2, dispatcher, size).run();
        assertSame(size, player.videoSize);
        assertEquals(25, events.get(0)[0]);
        assertSame(size, ((VideoSizeEvent) events.get(0)[1]).videoSize);
    }

    @Test
    public void formatConstructorStoresFormatAndSendsEvent1017AtPlayingPeriod() {
        TrackFormat format = new TrackFormat();
        // The three-argument constructor selects the format job without a number. Index 2 of the
        // entry is the analytics EventTime.
        new SwitchRunnable(dispatcher, format, new FormatDetails()).run();
        assertSame(format, player.videoFormat);
        assertEquals(1017, events.get(0)[0]);
        assertSame(playing, ((EventTime) events.get(0)[2]).periodId);
    }

    @Test
    public void videoDisabledSendsCountersAtReadingPeriodAndClearsFormat() {
        // Set beforehand so the test can see job 4 clear it.
        player.videoFormat = new TrackFormat();
        vD counters = new vD();
        new SwitchRunnable(4, dispatcher, counters).run();
        assertEquals(1020, events.get(0)[0]);
        CountersEvent event = (CountersEvent) events.get(0)[1];
        assertSame(counters, event.counters);
        // Disable and enable events are stamped with the reading period, unlike the format event,
        // which uses the playing one.
        assertSame(reading, event.eventTime.periodId);
        assertNull(player.videoFormat);
    }

    @Test
    public void videoEnabledSendsEvent1013AtReadingPeriod() {
        new SwitchRunnable(19, dispatcher, new vD()).run();
        assertEquals(1013, events.get(0)[0]);
        assertSame(reading, ((EventTime) events.get(0)[2]).periodId);
    }

    @Test
    public void newTextureSurfaceReachesPlayersBeforeOldOnesAreReleased() {
        TextureSurface textureSurface = new TextureSurface();
        SurfaceTexture oldTexture = new SurfaceTexture(1);
        Surface oldSurface = new Surface(oldTexture);
        textureSurface.texture = oldTexture;
        textureSurface.surface = oldSurface;
        // Registering the dispatcher's listener is what carries the new Surface over to the
        // player.
        textureSurface.listeners.add(dispatcher.listener);
        SurfaceTexture newTexture = new SurfaceTexture(2);
        new SwitchRunnable(5, textureSurface, newTexture).run();
        assertSame(newTexture, textureSurface.texture);
        assertSame(textureSurface.surface, player.surface);
        // Once replaced, the old Surface must be released, so isValid turns false. The player now
        // holds the Surface built around the new texture.
        assertFalse(oldSurface.isValid());
    }

    /**
     * Builds a timeline whose only period uid maps to the given offset in microseconds.
     */
    private static Timeline timeline(Object uid, long offsetUs) {
        Timeline timeline = new Timeline();
        timeline.offsetsUs.put(uid, offsetUs);
        return timeline;
    }

    @Test
    public void playbackUpdateIsAppliedWhenAcksReachZeroWithPeriodOffsetAddedToPosition() {
        Timeline first = timeline("a", 0);
        Timeline second = timeline("b", 2_000_000);
        player.holders.addAll(List.of(new SourceHolder(), new SourceHolder()));
        player.playbackState = new PlaybackState(Timeline.EMPTY, playing, 0, 0);
        // Two pending acks: the first update acknowledges one and carries discontinuity reason 4.
        // The second brings the count to zero and applies the state.
        player.pendingAcks = 2;
        PlaybackState state = new PlaybackState(new PlaylistTimeline(first, second), new MediaPeriodId("b", -1), 500_000, 0);
        new SwitchRunnable(18, player, new RD(1, true, 4, state)).run();
        // With one ack still outstanding, nothing is emitted, even though this update has its
        // discontinuity flag set.
        assertTrue(events.isEmpty());
        new SwitchRunnable(18, player, new RD(1, false, 0, state)).run();
        assertSame(state, player.playbackState);
        assertSame(second, ((SourceHolder) player.holders.get(1)).timeline);
        DiscontinuityEvent event = (DiscontinuityEvent) events.get(0)[1];
        assertEquals(11, events.get(0)[0]);
        // The reason comes from the first update, since the second one had its flag false and
        // reason 0.
        assertEquals(4, event.reason);
        // The position is period b's offset plus the requested position: 2_000_000 + 500_000 =
        // 2_500_000 microseconds.
        assertEquals(2_500_000, event.positionUs);
    }

    @Test
    public void playbackUpdateBranches() {
        player.holders.add(new SourceHolder());
        Timeline single = new PlaylistTimeline(timeline("a", 1_000_000));
        player.playbackState = new PlaybackState(single, new MediaPeriodId("a", -1), 0, 300);
        // An ad reports its requested position alone.
        new SwitchRunnable(18, player, new RD(0, true, 1, new PlaybackState(single, new MediaPeriodId("a", 0), 700, 0))).run();
        // Period a has offset 1_000_000, yet the ad id (0 rather than -1) reports 700, not
        // 1_000_700.
        assertEquals(700, ((DiscontinuityEvent) events.get(0)[1]).positionUs);
        // The same period at the current position reports nothing.
        player.playbackState = new PlaybackState(single, new MediaPeriodId("a", -1), 0, 300);
        new SwitchRunnable(18, player, new RD(0, true, 1, new PlaybackState(single, new MediaPeriodId("a", -1), 300, 0))).run();
        // The only entry is still the one from the ad update.
        assertEquals(1, events.size());
        // Going to an empty timeline resets the masking index and position.
        player.maskingIndex = 3;
        player.maskingPositionMs = 9;
        PlaybackState empty = new PlaybackState(Timeline.EMPTY, new MediaPeriodId("a", -1), 0, 0);
        // With zero acks and no discontinuity, the update applies at once.
        new SwitchRunnable(18, player, new RD(0, false, 0, empty)).run();
        assertEquals(-1, player.maskingIndex);
        assertEquals(0, player.maskingPositionMs);
        // Child timelines and source holders must pair up.
        PlaybackState two = new PlaybackState(new PlaylistTimeline(single, single), new MediaPeriodId("a", -1), 0, 0);
        assertThrows(IllegalStateException.class, () -> new SwitchRunnable(18, player, new RD(0, false, 0, two)).run());
    }

    @Test
    public void rendererEventIsPostedToDispatcherHandlerOrDroppedWithoutOne() {
        EventData data = new EventData();
        // This dispatcher has no Handler, so the event is dropped and nothing is queued.
        new SwitchRunnable(20, new b_2(new Renderer(dispatcher)), data).run();
        EventDispatcher posting = new EventDispatcher(new Handler(Looper.getMainLooper()), dispatcher.listener);
        new SwitchRunnable(20, new b_2(new Renderer(posting)), data).run();
        // The posting dispatcher queued its event on the main looper, so nothing has arrived yet.
        assertTrue(events.isEmpty());
        // Idling the main looper runs the queued post. Exactly one event then proves that the
        // first run sent nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertSame(data, events.get(0)[1]);
    }
}
