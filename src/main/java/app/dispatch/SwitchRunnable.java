/*
 * Runs one of many small deferred actions, picked by an integer tag, against two untyped operands
 * given at construction. run() switches on the tag and casts first and second to the types that
 * branch expects, so a caller must pair each tag with operands of matching types or the cast
 * throws ClassCastException. The branches cover player events and state updates, surface swaps,
 * provider and set wiring, task completion, picture-in-picture polling, package installation, web
 * channel messages, playlist loads and media session setup. Any tag outside 0 to 28 falls to the
 * default branch, which relays a finished custom command result.
 */
package app.dispatch;

import receiver.IntentHandler;

import events.EventDispatcher;

import graphics.TextureSurface;

import completion.TaskCompletion;

import bridge.ApiRegistrar;

import futures.CompletedFuture;
import futures.PendingFuture;
import futures.SettableResult;

import messaging.MessageCodec;

import inject.DeferredProvider;

import executors.TaskFuture;

import media.Period;
import media.Timeline;
import media.TrackFormat;
import media.VideoSize;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import androidx.core.content.FileProvider;

import util.ValueSupplier;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.RD;
import com.google.android.gms.internal.ads.vD;

import webview.ChannelApi;
import webview.JsChannel;

import player.SourceHolder;
import player.PlayerImpl;
import player.PlaybackState;
import player.VideoSizeEvent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import channels.MessageChannel;

import streaming.MediaChunk;

import session.LegacyStub;
import session.PlayerWrapper;
import session.CommandResult;
import session.SessionHandle;
import session.ControllerListener;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, so each instance always performs
     * the same action.
     */
    public final int tag;
    /**
     * Its runtime type must match the cast in the branch chosen by tag. For example, tag 1 needs a
     * JobInfoSchedulerService here.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands unchecked. A mismatch between the tag and the operand types only shows
     * up as a cast failure when run() executes.
     */
    public SwitchRunnable(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from the other constructor: the tag comes last and the second
     * parameter is discarded.
     */
    public SwitchRunnable(Object first, Object ignored, Object second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Starts false so that the install branch falls back to the non-privileged path when the
        // permission check throws.
        boolean hasInstallPermission = false;
        // Starts true and is cleared in the playback update branch when no discontinuity is
        // pending or the position did not move.
        boolean positionChanged = true;
        switch (this.tag) {
            case 0:
                ((graphics.TypefaceTarget) this.first).onTypeface((Typeface) this.second);
                break;
            case 1:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 2:
                EventDispatcher sizeDispatcher = (EventDispatcher) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                player.ComponentListener sizeListener = sizeDispatcher.listener;
                PlayerImpl sizePlayer = sizeListener.player;
                // The size is stored on the player before listeners are told, so any listener that
                // reads the player back sees the new value.
                sizePlayer.videoSize = videoSize;
                sizePlayer.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                break;
            case 3:
                EventDispatcher formatDispatcher = (EventDispatcher) this.first;
                TrackFormat format = (TrackFormat) this.second;
                player.ComponentListener formatListener = formatDispatcher.listener;
                PlayerImpl formatPlayer = formatListener.player;
                formatPlayer.videoFormat = format;
                analytics.AnalyticsCollector formatCollector = formatPlayer.analytics;
                // The event time is read at send time, so it reflects the player's state when this
                // task runs, not when it was posted.
                formatCollector.sendEvent(formatCollector.currentEventTime(), 1017, new analytics.SimpleEvent(14));
                break;
            case 4:
                EventDispatcher disableDispatcher = (EventDispatcher) this.first;
                vD counters = (vD) this.second;
                // taken only so that earlier writes to the counters are visible here
                synchronized (counters) {
                }
                player.ComponentListener disableListener = disableDispatcher.listener;
                PlayerImpl disablePlayer = disableListener.player;
                analytics.AnalyticsCollector disableCollector = disablePlayer.analytics;
                analytics.EventTime eventTime = disableCollector.eventTimeFor((source.MediaPeriodId) disableCollector.periodTracker.readingPeriodId);
                // The same event time is passed both to sendEvent and into the event object, so
                // the two cannot disagree.
                disableCollector.sendEvent(eventTime, 1020, new analytics.CountersEvent(eventTime, counters));
                // Clearing the format after the event is sent lets the event be raised while the
                // old format is still set on the player.
                disablePlayer.videoFormat = null;
                break;
            case 5:
                TextureSurface textureSurface = (TextureSurface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The old texture and surface are read before the fields are overwritten, because
                // they are released at the end of this branch.
                SurfaceTexture oldTexture = textureSurface.texture;
                Surface surface = textureSurface.surface;
                Surface newSurface = new Surface(surfaceTexture);
                textureSurface.texture = surfaceTexture;
                textureSurface.surface = newSurface;
                // Every listener's player is switched to the new surface before the old one is
                // released, so no player is left on a released surface.
                for (player.ComponentListener surfaceListener : (CopyOnWriteArrayList<player.ComponentListener>) textureSurface.listeners) {
                    surfaceListener.player.setSurface(newSurface);
                }
                // Either old value may be null, for example on the first swap, and then nothing is
                // released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                break;
            case 6:
                DeferredProvider deferredProvider = (DeferredProvider) this.first;
                provide.Provider newProvider = (provide.Provider) this.second;
                // Checked outside the lock, so a second call on an already filled provider fails
                // fast before touching the pending handler.
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                hooks.ProviderHandler pendingHandler;
                // The handler is taken and cleared under the same lock that installs the delegate,
                // so only one caller can take it.
                synchronized (deferredProvider) {
                    pendingHandler = deferredProvider.pendingHandler;
                    deferredProvider.pendingHandler = null;
                    deferredProvider.delegate = newProvider;
                }
                // The waiting handler gets the new provider. This throws NullPointerException when
                // no handler was pending.
                pendingHandler.handle(newProvider);
                break;
            case 7:
                inject.LazySet lazySet = (inject.LazySet) this.first;
                provide.Provider setProvider = (provide.Provider) this.second;
                synchronized (lazySet) {
                    // While values is null, the provider is queued for later. Once values exist,
                    // the provider is resolved right away. The lock keeps these two paths from
                    // interleaving with whatever fills values.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(setProvider);
                    } else {
                        lazySet.values.add(setProvider.get());
                    }
                }
                break;
            case 8:
                // The first operand is a map entry, and only its key, the handler, is used. The
                // entry's value is ignored here.
                bus.EventHandler eventHandler = (bus.EventHandler) ((Map.Entry) this.first).getKey();
                bus.Event event = (bus.Event) this.second;
                eventHandler.handle(event);
                break;
            case 9:
                executors.ThreadConfig threadConfig = (executors.ThreadConfig) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and StrictMode policy are set on whatever thread runs this task. They
                // stay in force on that thread after the wrapped runnable returns.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            case 10:
                Callable callable = (Callable) this.first;
                async.ResultFuture resultFuture = (TaskFuture) ((tasks.FutureHolder) this.second).future;
                try {
                    // If call() throws, the future is failed with that exception instead of being
                    // completed. Either way exactly one outcome is delivered.
                    resultFuture.complete(callable.call());
                    break;
                } catch (Exception e) {
                    resultFuture.fail(e);
                    break;
                }
            case 11:
                String appName = (String) this.first;
                TaskCompletion deleteCompletion = (TaskCompletion) this.second;
                try {
                    // A failure to look up the instance goes to the outer catch and fails the
                    // completion.
                    app.AppInstance appInstance = app.AppInstance.getInstance(appName);
                    try {
                        appInstance.delete();
                    } catch (IllegalStateException ignored) {
                    }
                    deleteCompletion.setResult(null);
                    break;
                } catch (Exception e) {
                    deleteCompletion.setException(e);
                    break;
                }
            case 12:
                FlutterFirebaseMessagingBackgroundService.L.E((Intent) this.first, (CountDownLatch) this.second);
                break;
            case 13:
                ValueSupplier valueSupplier = (ValueSupplier) this.first;
                ((result.ResultCallback) this.second).onResult(valueSupplier.supply());
                break;
            case 14:
                SettableResult settableResult = (SettableResult) this.first;
                PendingFuture pendingFuture = (PendingFuture) this.second;
                // The pending future is cancelled only when the stored value is a Cancellation
                // marker. cancel(false) does not interrupt a running computation.
                if (settableResult.value instanceof futures.Cancellation) {
                    pendingFuture.cancel(false);
                }
                break;
            case 15:
                pip.PipMonitor pipMonitor = (pip.PipMonitor) this.first;
                pip.PipController pipController = (pip.PipController) this.second;
                Activity activity = pipMonitor.activity;
                lang.NullChecks.checkNotNull(activity);
                // Polls picture-in-picture mode. While the activity is still in it, this branch
                // reposts the monitor's check task every 100 ms. Once the activity leaves it, the
                // controller and session are torn down and polling stops.
                if (!activity.isInPictureInPictureMode()) {
                    pipController.setActive(false);
                    SessionHandle sessionHandle = pipController.session;
                    if (sessionHandle != null) {
                        sessionHandle.release();
                    }
                    pipController.session = null;
                    Handler handler = pipMonitor.handler;
                    if (handler != null) {
                        // Clearing all callbacks and nulling the handler and check task stops any
                        // later repost, so polling ends with this run.
                        handler.removeCallbacksAndMessages(null);
                        pipMonitor.handler = null;
                    }
                    pipMonitor.checkTask = null;
                    break;
                } else {
                    Handler delayHandler = pipMonitor.handler;
                    lang.NullChecks.checkNotNull(delayHandler);
                    // The check task must already be stored on the monitor. It is the runnable
                    // that gets reposted, so the polling loop continues.
                    SwitchRunnable switchRunnable = pipMonitor.checkTask;
                    lang.NullChecks.checkNotNull(switchRunnable);
                    delayHandler.postDelayed(switchRunnable, 100L);
                    break;
                }
            case 16:
                ota.UpdateInstaller installer = (ota.UpdateInstaller) this.first;
                File file = (File) this.second;
                // If the check throws, hasInstallPermission stays false and the app takes the
                // non-privileged path.
                try {
                    hasInstallPermission = installer.context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
                    Log.d("FLUTTER OTA", "INSTALL_PACKAGES permission: " + hasInstallPermission);
                } catch (Exception e) {
                    Log.w("FLUTTER OTA", "Error checking INSTALL_PACKAGES permission", e);
                }
                if (hasInstallPermission) {
                    Log.d("FLUTTER OTA", "App has INSTALL_PACKAGES, using package installer");
                    installer.installWithPackageInstaller(file);
                    break;
                } else {
                    if (installer.forcePackageInstaller) {
                        installer.installWithPackageInstaller(file);
                        break;
                    } else {
                        // Without the permission, and unless the package installer is forced, the
                        // file is exposed through a content URI and handed to the system install
                        // activity.
                        paths.PathRoots pathRoots = FileProvider.c(installer.context, installer.authority);
                        try {
                            String canonicalPath = file.getCanonicalPath();
                            Map.Entry entry = null;
                            // Picks the configured root with the longest path among those that
                            // pass the prefix test, so the deepest matching root wins when roots
                            // are nested.
                            for (Map.Entry candidate : (Set<Map.Entry>) pathRoots.roots.entrySet()) {
                                String path = ((File) candidate.getValue()).getPath();
                                if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(path) + "/") && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                                    entry = candidate;
                                }
                            }
                            if (entry != null) {
                                String rootPath = ((File) entry.getValue()).getPath();
                                // For root path /data/files, which has no trailing slash, and
                                // canonical path /data/files/update.apk, substring(12) gives
                                // update.apk. A root that already ends in a slash is cut without
                                // the extra character.
                                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
                                // The root's key and the relative path are each URI-encoded. The
                                // relative path keeps its slashes, so with key updates the example
                                // becomes updates/update.apk.
                                String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(relativePath, "/");
                                Uri.Builder builder = new Uri.Builder();
                                builder.scheme("content");
                                builder.authority(pathRoots.authority);
                                builder.encodedPath(encodedPath);
                                Uri contentUri = builder.build();
                                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                                intent.setData(contentUri);
                                // The installer may read the content URI. A new task is required
                                // when starting from a non-activity context.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                installer.context.startActivity(intent);
                                // The status reports that the install activity was started, not
                                // that the installation finished.
                                installer.reportStatus(true, 2, "Installation started", null, null);
                                break;
                            } else {
                                // Thrown when no configured root contains the file, so the file
                                // cannot be shared and no activity is started.
                                throw new IllegalArgumentException(text.Strings.concat("Failed to find configured root that contains ", canonicalPath));
                            }
                        } catch (IOException ignored) {
                            // An IOException from canonicalisation becomes an
                            // IllegalArgumentException that names the original file.
                            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                        }
                    }
                }
            case 17:
                ChannelApi channelApi = ((JsChannel) this.first).api;
                // The outgoing message is the channel object followed by the message string, sent
                // as one list on the channel.
                Object[] messageArgs = {this.first, this.second};
                callbacks.TaggedHandler replyHandler = new callbacks.TaggedHandler(2);
                String message = (String) this.second;
                // Both the string and the registrar are checked before the channel is built, so a
                // null fails here and nothing is sent.
                lang.NullChecks.checkParameter(message, "messageArg");
                ApiRegistrar registrar = channelApi.registrar;
                lang.NullChecks.checkNotNull(registrar);
                messaging.Messenger messenger = (messaging.Messenger) registrar.messenger;
                MessageCodec codec = registrar.codec();
                // A fresh MessageChannel is made for each call. The reply goes to the
                // TaggedHandler through the adapter.
                new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null).send(collections.Lists.of(messageArgs), new media.ReplyAdapter(replyHandler, 27));
                break;
            case 18:
                PlayerImpl playerImpl = (PlayerImpl) this.first;
                RD update = (RD) this.second;
                // Updates are counted down by update.b. The state is applied only when the count
                // reaches zero, so earlier updates in a batch are absorbed by the last.
                int remaining = playerImpl.pendingAcks - update.b;
                playerImpl.pendingAcks = remaining;
                if (update.c) {
                    playerImpl.discontinuityReason = update.d;
                    playerImpl.hasPendingDiscontinuity = true;
                }
                if (remaining == 0) {
                    Timeline timeline = ((PlaybackState) update.e).timeline;
                    // When the timeline goes from non-empty to empty, the masked index and
                    // position are reset, because they no longer refer to any window.
                    if (!playerImpl.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        playerImpl.maskingIndex = -1;
                        playerImpl.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((player.PlaylistTimeline) timeline).timelines);
                        // The new timeline must hold exactly one child timeline per source holder.
                        // Each holder then receives the child at its own index.
                        util.Checks.checkState(timelines.size() == playerImpl.holders.size());
                        for (int holderIndex = 0; holderIndex < timelines.size(); holderIndex++) {
                            ((SourceHolder) playerImpl.holders.get(holderIndex)).timeline = (Timeline) timelines.get(holderIndex);
                        }
                    }
                    boolean hasDiscontinuity = playerImpl.hasPendingDiscontinuity;
                    long positionUs = -9223372036854775807L;
                    if (hasDiscontinuity) {
                        // The position counts as unchanged when the period is the same and the
                        // requested position equals the current one. In that case positionUs keeps
                        // its initial value.
                        if (((PlaybackState) update.e).periodId.equals(playerImpl.playbackState.periodId) && ((PlaybackState) update.e).requestedPositionUs == playerImpl.playbackState.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !((PlaybackState) update.e).periodId.isAd()) {
                                PlaybackState newState = (PlaybackState) update.e;
                                source.MediaPeriodId periodId = newState.periodId;
                                long requestedPositionUs = newState.requestedPositionUs;
                                Period period = playerImpl.period;
                                timeline.getPeriod(periodId.periodUid, period);
                                // For content in a non-empty timeline, the position becomes
                                // window-relative by adding the period's offset. For example, an
                                // offset of 2000000 and a requested position of 500000 give
                                // 2500000. Ads and empty timelines use the requested position as
                                // it is.
                                positionUs = period.offsetUs + requestedPositionUs;
                            } else {
                                positionUs = ((PlaybackState) update.e).requestedPositionUs;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // The pending flag is cleared before the state is applied, so the
                    // discontinuity is reported at most once per batch.
                    playerImpl.hasPendingDiscontinuity = false;
                    playerImpl.applyPlaybackState((PlaybackState) update.e, 1, positionChanged, playerImpl.discontinuityReason, positionUs, -1, false);
                }
                break;
            case 19:
                EventDispatcher enableDispatcher = (EventDispatcher) this.first;
                vD enableCounters = (vD) this.second;
                // taken only so that earlier writes to the counters are visible here
                synchronized (enableCounters) {
                }
                player.ComponentListener enableListener = enableDispatcher.listener;
                analytics.AnalyticsCollector enableCollector = enableListener.player.analytics;
                // Mirrors the disable branch but sends a different event and leaves the player's
                // video format untouched.
                enableCollector.sendEvent(enableCollector.eventTimeFor((source.MediaPeriodId) enableCollector.periodTracker.readingPeriodId), 1013, new analytics.SimpleEvent(12));
                break;
            case 20:
                com.dexterous.flutterlocalnotifications.b_2 owner = (com.dexterous.flutterlocalnotifications.b_2) this.first;
                decoder.EventData eventData = (decoder.EventData) this.second;
                EventDispatcher rendererDispatcher = ((audio.Renderer) owner.E).eventDispatcher;
                Handler dispatchHandler = rendererDispatcher.handler;
                // If the renderer's dispatcher has no handler, the event is dropped rather than
                // run on this thread.
                if (dispatchHandler != null) {
                    dispatchHandler.post(new audio.DispatchTask(rendererDispatcher, eventData, 2));
                }
                break;
            case 21:
                ((IntentHandler) this.first).handle((Intent) this.second);
                break;
            case 22:
                channels.ValueTask valueTask = (channels.ValueTask) this.first;
                TaskCompletion taskCompletion = (TaskCompletion) this.second;
                try {
                    // Whatever call() returns, including null, becomes the task result. Any
                    // exception fails the completion instead.
                    taskCompletion.setResult(valueTask.call());
                    break;
                } catch (Exception e) {
                    taskCompletion.setException(e);
                    break;
                }
            case 23:
                drm.SessionReference reference = (drm.SessionReference) this.first;
                TrackFormat drmFormat = (TrackFormat) this.second;
                drm.SessionManager manager = reference.owner;
                // A session is acquired only while the manager is prepared and the reference has
                // not been released. Otherwise the format is ignored and the reference is not
                // tracked.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    lang.NullChecks.checkNotNull(looper);
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, drmFormat, false);
                    // The reference is tracked only after its session is set, so the manager never
                    // holds a reference without a session.
                    manager.references.add(reference);
                }
                break;
            case 24:
                streaming.StreamWrapper streamWrapper = (streaming.StreamWrapper) this.first;
                MediaChunk chunk = (MediaChunk) this.second;
                wiring.CallbackHolder callbackHolder = streamWrapper.callback;
                Uri uri = chunk.playlistUrl;
                playlist.PlaylistBundle bundle = (playlist.PlaylistBundle) ((streaming.MediaHolder) callbackHolder.target).tracker.playlistBundles.get(uri);
                // Refreshes the media playlist for the URL the chunk came from, looked up in the
                // tracker's bundles.
                bundle.refresh(true);
                break;
            case 25:
                playlist.PlaylistBundle loadBundle = (playlist.PlaylistBundle) this.first;
                Uri loadUri = (Uri) this.second;
                // The pending flag is cleared before load runs, so a load requested during or
                // after this one is not treated as already pending.
                loadBundle.loadPending = false;
                loadBundle.load(loadUri);
                break;
            case 26:
                session.SessionImpl sessionImpl = (session.SessionImpl) this.first;
                SettableResult stateResult = (SettableResult) this.second;
                // The state is built on whatever thread runs this task and then published through
                // the result.
                stateResult.set(sessionImpl.buildState());
                break;
            case 27:
                session.SessionImpl postImpl = (session.SessionImpl) this.first;
                Runnable postedTask = (Runnable) this.second;
                lang.NullChecks.checkNotNull(postImpl);
                postedTask.run();
                break;
            case 28:
                session.SessionImpl connectImpl = (session.SessionImpl) this.first;
                PlayerWrapper playerWrapper = (PlayerWrapper) this.second;
                LegacyStub legacyStub = connectImpl.legacyStub;
                // The wrapper is stored and the controller listener is attached before the legacy
                // side is updated, so player events are observed from this point on.
                connectImpl.playerWrapper = playerWrapper;
                ControllerListener controllerListener = new ControllerListener(connectImpl, playerWrapper);
                playerWrapper.addListener(controllerListener);
                connectImpl.playerListener = controllerListener;
                try {
                    // A RemoteException from the legacy connection update is logged and setup
                    // continues.
                    legacyStub.connections.update(0, playerWrapper);
                } catch (RemoteException e) {
                    util.Checks.logError("MediaSessionImpl", "Exception in using media1 API", e);
                }
                legacy.SessionCompat sessionCompat = legacyStub.compat;
                ((legacy.SessionCompatImpl) sessionCompat.impl).session.setActive(true);
                ArrayList pendingCallbacks = (ArrayList) sessionCompat.callbacks;
                if (!pendingCallbacks.isEmpty()) {
                    // Throws if any compat callbacks are registered, so info and commands are set
                    // only when that list is empty.
                    throw androidx.datastore.preferences.protobuf.f_2.m(pendingCallbacks.iterator());
                }
                // The player info and commands are read from the new wrapper last, after the
                // session is active.
                connectImpl.info = playerWrapper.getInfo();
                connectImpl.updateCommands(playerWrapper.getCommands());
                break;
            default:
                CompletedFuture completedFuture = (CompletedFuture) this.first;
                ResultReceiver resultReceiver = (ResultReceiver) this.second;
                CommandResult commandResult;
                try {
                    // keeps the checked catch clauses below valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The value is read directly from an already completed future. A null value
                    // fails the not-null check.
                    CommandResult value = (CommandResult) completedFuture.value;
                    util.Checks.checkNotNull(value, "SessionResult must not be null");
                    commandResult = value;
                } catch (CancellationException e) {
                    util.Checks.logWarning("MediaSessionLegacyStub", "Custom command cancelled", e);
                    // A cancelled command is reported with result code 1, and a failed or
                    // interrupted one with -1. The receiver always gets exactly one send.
                    commandResult = new CommandResult(1);
                } catch (ExecutionException e) {
                    util.Checks.logWarning("MediaSessionLegacyStub", "Custom command failed", e);
                    commandResult = new CommandResult(-1);
                } catch (InterruptedException e) {
                    util.Checks.logWarning("MediaSessionLegacyStub", "Custom command failed", e);
                    commandResult = new CommandResult(-1);
                }
                // Sends the result code and extras from whichever result was chosen above: the
                // real one, the cancellation result or the failure result.
                resultReceiver.send(commandResult.resultCode, commandResult.extras);
                break;
        }
    }

    /**
     * Builds a tag-3 task. When run, it records the format as the player's video format and sends
     * a format event to analytics.
     */
    public SwitchRunnable(EventDispatcher eventDispatcher, TrackFormat format, player.FormatDetails details) {
        this.tag = 3;
        this.first = eventDispatcher;
        this.second = format;
    }
}
