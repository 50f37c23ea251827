/*
 * Runs SwitchRunnable jobs under Robolectric that touch plug-in and platform pieces: a job
 * scheduler service, named app instances, background messaging, APK installation and a WebView
 * JavaScript channel. Results are read back through Robolectric shadows, completion objects, a
 * latch, or the received list. The installer callback, the messenger and the codec all append to
 * that list. JUnit gives every test a fresh instance, so received starts empty each time.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.*;

import io.flutter.plugins.firebase.messaging.*;

import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.*;
import bridge.*;
import completion.*;
import messaging.*;
import ota.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Collects installer messages and, in the channel test, what the codec and messenger are
     * handed, in call order.
     */
    private final List<Object> received = new ArrayList<>();

    @Test
    public void schedulerJobIsFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Job 1 must mark the scheduler job finished and request no reschedule.
        new SwitchRunnable(1, service, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void namedAppInstanceIsDeletedAndUnknownNameFails() throws Exception {
        AppInstance.initializeApp("named");
        TaskCompletion completion = new TaskCompletion();
        new SwitchRunnable(11, "named", completion).run();
        // Deleting a known instance completes with a null result.
        assertNull(completion.get());
        TaskCompletion unknown = new TaskCompletion();
        // The first run removed the name, so this lookup fails, and get() rethrows the failure
        // wrapped in an ExecutionException.
        new SwitchRunnable(11, "named", unknown).run();
        assertThrows(ExecutionException.class, unknown::get);
    }

    @Test
    public void backgroundMessageReachesDartSide() {
        Intent intent = new Intent("message");
        CountDownLatch latch = new CountDownLatch(1);
        // Job 12 hands the intent to executor L, which keeps it and counts the latch down to zero.
        new SwitchRunnable(12, intent, latch).run();
        assertSame(intent, FlutterFirebaseMessagingBackgroundService.L.intent);
        assertEquals(0, latch.getCount());
    }

    private UpdateInstaller installer(boolean force) {
        // "app.files" is the authority whose roots are the app's files and cache directories. The
        // callback keeps only the message.
        return new UpdateInstaller(context, "app.files", force, (ok, status, message, error, details) -> received.add(message));
    }

    private File apk(File dir) throws Exception {
        // The space in the file name checks that the content URI is percent-encoded.
        File file = new File(dir, "updates/a b.apk");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    @Test
    public void apkIsInstalledThroughPackageInstallerWhenForced() throws Exception {
        // With force set, the install goes through a package-installer session instead of an
        // activity intent.
        new SwitchRunnable(16, installer(true), apk(context.getFilesDir())).run();
        assertEquals(List.of("Installation started"), received);
        // The committed session's status goes to the installer's status receiver.
        assertEquals(context.getPackageName() + ".INSTALL_STATUS", shadowOf(context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void apkInstallBranches() throws Exception {
        // With INSTALL_PACKAGES granted and force off, no activity is started, yet the callback
        // still reports the start.
        shadowOf(context).grantPermissions("android.permission.INSTALL_PACKAGES");
        new SwitchRunnable(16, installer(false), apk(context.getCacheDir())).run();
        assertNull(shadowOf(context).getNextStartedActivity());
        shadowOf(context).denyPermissions("android.permission.INSTALL_PACKAGES");
        new SwitchRunnable(16, installer(false), apk(context.getCacheDir())).run();
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", intent.getAction());
        // The cache directory maps to the "cache" root, so the file becomes
        // cache/updates/a%20b.apk under the authority.
        assertEquals(Uri.parse("content://app.files/cache/updates/a%20b.apk"), intent.getData());
        // Read permission lets the installer open the content URI. A new task is needed because
        // the activity is started from an application context.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals(List.of("Installation started", "Installation started"), received);
        // A file outside both roots has no content URI, so the job throws
        // IllegalArgumentException.
        File outside = apk(Files.createTempDirectory("outside").toFile());
        assertThrows(IllegalArgumentException.class, () -> new SwitchRunnable(16, installer(false), outside).run());
    }

    @Test
    public void javaScriptMessageIsSentAndReplyHandled() {
        Messenger messenger = (channel, message, reply) -> {
            received.add(channel);
            received.add(message);
            reply.reply(ByteBuffer.wrap(new byte[] {9}));
        };
        MessageCodec codec = new MessageCodec() {
            public ByteBuffer encodeMessage(Object message) {
                received.add(message);
                return ByteBuffer.wrap(new byte[] {1});
            }

            public Object decodeMessage(ByteBuffer message) {
                return "reply " + message.get(0);
            }
        };
        JsChannel channel = new JsChannel(new ChannelApi(new ApiRegistrar(messenger, codec)));
        // A null message throws before anything is encoded or sent.
        assertThrows(NullPointerException.class, () -> new SwitchRunnable(17, channel, null).run());
        assertTrue(received.isEmpty());
        new SwitchRunnable(17, channel, "hello").run();
        // The codec is handed the argument list first, channel then message. After that, the
        // messenger gets the channel name and the encoded bytes.
        assertEquals(List.of(channel, "hello"), received.get(0));
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", received.get(1));
        assertEquals(ByteBuffer.wrap(new byte[] {1}), received.get(2));
        // The reply buffer {9} is decoded to "reply 9" and logged under the TaggedHandler tag.
        assertEquals("reply for 2: reply 9", ShadowLog.getLogsForTag("TaggedHandler").get(0).msg);
    }
}
