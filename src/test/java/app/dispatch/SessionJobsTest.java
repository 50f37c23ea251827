/*
 * Runs SwitchRunnable jobs under Robolectric for picture-in-picture monitoring, DRM session
 * acquisition, playlist refresh and a media session. The player, a PlayerWrapper over it offering
 * command set {1}, and the ran list are shared within one test instance. ran records which
 * callbacks or tasks fired. Several tests run the same job twice on changed state so that both
 * branches are covered.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import drm.*;
import futures.SettableResult;
import legacy.*;
import media.*;
import pip.*;
import player.*;
import playlist.*;
import session.*;
import streaming.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    private final List<Object> ran = new ArrayList<>();
    private final PlayerImpl player = new PlayerImpl();
    private final PlayerWrapper wrapper = new PlayerWrapper(player, Set.of(1));

    @Test
    public void pipCheckRepostsWhileInPipAndTearsDownOnceLeft() {
        Handler handler = new Handler(Looper.getMainLooper());
        PipController controller = new PipController();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.enterPictureInPictureMode();
        PipMonitor monitor = new PipMonitor(activity, handler);
        // The job is stored as the monitor's checkTask so it can post itself back onto the
        // handler.
        monitor.checkTask = new SwitchRunnable(15, monitor, controller);
        monitor.checkTask.run();
        // The activity is still in picture-in-picture, so the check is queued again.
        assertTrue(handler.hasCallbacks(monitor.checkTask));
        controller.setActive(true);
        controller.session = () -> ran.add("released");
        // This activity never entered picture-in-picture, so its check tears the controller down
        // and runs the session callback.
        PipMonitor left = new PipMonitor(Robolectric.buildActivity(Activity.class).setup().get(), handler);
        left.checkTask = new SwitchRunnable(15, left, controller);
        left.checkTask.run();
        assertFalse(controller.active);
        assertNull(controller.session);
        assertEquals(List.of("released"), ran);
        // The first monitor's queued check has been removed as well, and the left monitor drops
        // both its handler and its task.
        assertFalse(handler.hasCallbacks(monitor.checkTask));
        assertNull(left.handler);
        assertNull(left.checkTask);
    }

    @Test
    public void drmSessionIsAcquiredOnlyWhenPreparedAndNotReleased() {
        SessionManager manager = new SessionManager();
        manager.playbackLooper = Looper.getMainLooper();
        SessionReference reference = new SessionReference(manager, null);
        TrackFormat format = new TrackFormat();
        // This run, with prepareCount still 0, and the released run below must both leave session
        // null.
        new SwitchRunnable(23, reference, format).run();
        manager.prepareCount = 1;
        reference.released = true;
        new SwitchRunnable(23, reference, format).run();
        assertNull(reference.session);
        reference.released = false;
        // Prepared and not released: the session is built with the format and the manager's
        // playback looper, and the reference is registered with the manager.
        new SwitchRunnable(23, reference, format).run();
        assertSame(format, reference.session.format);
        assertSame(manager.playbackLooper, reference.session.looper);
        assertEquals(Set.of(reference), manager.references);
    }

    @Test
    public void chunkRefreshesItsPlaylistAndDelayedLoadReadsTheUri() throws Exception {
        File file = File.createTempFile("playlist", ".m3u8");
        Files.writeString(file.toPath(), "#EXTM3U");
        Uri uri = Uri.fromFile(file);
        PlaylistBundle bundle = new PlaylistBundle(uri);
        PlaylistTracker tracker = new PlaylistTracker();
        tracker.playlistBundles.put(uri, bundle);
        SwitchRunnable refresh = new SwitchRunnable(24, new StreamWrapper(new wiring.CallbackHolder(new MediaHolder(tracker))), new MediaChunk(uri));
        // While a load is pending, the refresh leaves the playlist unloaded.
        bundle.loadPending = true;
        refresh.run();
        assertNull(bundle.playlist);
        // Job 25 performs the delayed load: it clears the pending flag and reads the file's text.
        new SwitchRunnable(25, bundle, uri).run();
        assertFalse(bundle.loadPending);
        assertEquals("#EXTM3U", bundle.playlist);
        file.delete();
        // The file is gone and no load is pending, so this refresh loads again and records the
        // error.
        refresh.run();
        assertNotNull(bundle.loadError);
    }

    @Test
    public void sessionStateIsBuiltFromPlayer() {
        player.playbackState = new PlaybackState(Timeline.EMPTY, null, 0, 0);
        SessionImpl session = new SessionImpl(null);
        session.playerWrapper = wrapper;
        SettableResult result = new SettableResult();
        // Job 26 fills the result with the player's playback state, read through the wrapper.
        new SwitchRunnable(26, session, result).run();
        assertSame(player.playbackState, result.value);
    }

    @Test
    public void taskPostedToSessionRuns() {
        // Job 27 runs the given task synchronously.
        new SwitchRunnable(27, new SessionImpl(null), (Runnable) () -> ran.add("task")).run();
        assertEquals(List.of("task"), ran);
    }

    @Test
    public void playerConnectsToSessionAndKeepsItsInfoCurrent() {
        MediaSession media = new MediaSession(RuntimeEnvironment.getApplication(), "test");
        SessionCompat compat = new SessionCompat(new SessionCompatImpl(media));
        SessionImpl session = new SessionImpl(new LegacyStub(compat));
        PlaybackState first = new PlaybackState(Timeline.EMPTY, null, 0, 0);
        player.playbackState = first;
        // Connecting activates the platform MediaSession and registers the wrapper with the
        // LegacyStub's connections.
        new SwitchRunnable(28, session, wrapper).run();
        assertTrue(media.isActive());
        assertSame(wrapper, session.playerWrapper);
        assertSame(wrapper, session.legacyStub.connections.players.get(0));
        assertSame(first, session.info);
        // The commands are the set the wrapper was built with.
        assertEquals(Set.of(1), session.commands);
        player.playbackState = new PlaybackState(Timeline.EMPTY, null, 5, 5);
        // Event 11 from the player makes the session refresh its info from the new state.
        player.listeners.sendEvent(11, null);
        assertSame(player.playbackState, session.info);
        compat.callbacks.add("pending");
        // A callback left pending in the compat session makes a second connect throw
        // IllegalStateException, whose message names that callback.
        assertThrows(IllegalStateException.class, () -> new SwitchRunnable(28, session, wrapper).run());
    }
}
