/*
 * Runs SwitchRunnable with a job number and two arguments and checks what each job does once run:
 * values reach callbacks, futures complete, fail or cancel, providers and sets fill, and the
 * thread gets its settings. The received list collects what callbacks get; JUnit makes a new test
 * instance per method, so each test starts with it empty.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.os.*;
import android.os.Process;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import bus.*;
import completion.*;
import executors.*;
import futures.*;
import inject.*;
import provide.*;
import session.*;
import tasks.*;

/**
 * Robolectric gives working Android classes such as Intent, Bundle, Typeface and StrictMode on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {
    private final List<Object> received = new ArrayList<>();

    @Test
    public void typefaceReachesTarget() {
        // Job 0 hands the typeface to the target.
        new SwitchRunnable(0, (graphics.TypefaceTarget) received::add, Typeface.DEFAULT).run();
        assertEquals(List.of(Typeface.DEFAULT), received);
    }

    @Test
    public void busEventReachesHandlerOfEntryKey() {
        Event event = new Event();
        // Job 8 takes the handler from the entry's key; the entry's value is null.
        new SwitchRunnable(8, new AbstractMap.SimpleEntry<>((bus.EventHandler) received::add, null), event).run();
        assertEquals(List.of(event), received);
    }

    @Test
    public void suppliedValueReachesCallback() {
        // Job 13 passes the supplier's value to the callback.
        new SwitchRunnable(13, (util.ValueSupplier) () -> "supplied", (result.ResultCallback) received::add).run();
        assertEquals(List.of("supplied"), received);
    }

    @Test
    public void intentReachesHandler() {
        Intent intent = new Intent("a");
        // Job 21 hands the intent to the handler.
        new SwitchRunnable(21, (receiver.IntentHandler) received::add, intent).run();
        assertEquals(List.of(intent), received);
    }

    @Test
    public void deferredProviderIsSuppliedOnce() {
        // The pending handler is the list's add, so the first supply records the provider, sets it
        // as delegate and clears the handler; a second supply throws, and so does a deferred
        // provider built with a null handler.
        DeferredProvider deferred = new DeferredProvider(received::add);
        Provider provider = () -> "value";
        new SwitchRunnable(6, deferred, provider).run();
        assertEquals(List.of(provider), received);
        assertSame(provider, deferred.delegate);
        assertNull(deferred.pendingHandler);
        IllegalStateException again = assertThrows(IllegalStateException.class, () -> new SwitchRunnable(6, deferred, provider).run());
        assertEquals("provide() can be called only once.", again.getMessage());
        assertThrows(NullPointerException.class, () -> new SwitchRunnable(6, new DeferredProvider(null), provider).run());
    }

    @Test
    public void lazySetQueuesProvidersUntilItHasValues() {
        LazySet set = new LazySet();
        Provider provider = () -> "value";
        // While values is null the provider is only queued; once values exists, job 7 adds the
        // provider's value itself.
        new SwitchRunnable(7, set, provider).run();
        assertTrue(set.pendingProviders.contains(provider));
        set.values = new HashSet();
        new SwitchRunnable(7, set, provider).run();
        assertTrue(set.values.contains("value"));
    }

    @Test
    public void threadGetsPriorityAndPolicyBeforeTaskRuns() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        // The task records its own thread's priority, showing that job 9 set priority 10 before
        // running it; the policy is compared by its string form.
        new SwitchRunnable(9, new ThreadConfig(10, policy), (Runnable) () -> received.add(Process.getThreadPriority(Process.myTid()))).run();
        assertEquals(List.of(10), received);
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void callableCompletesOrFailsFuture() throws Exception {
        TaskFuture future = new TaskFuture();
        // Job 10 completes the holder's future with the callable's value; a thrown exception fails
        // it instead, so get throws ExecutionException.
        new SwitchRunnable(10, (java.util.concurrent.Callable) () -> "done", new FutureHolder(future)).run();
        assertEquals("done", future.get());
        TaskFuture failing = new TaskFuture();
        new SwitchRunnable(10, (java.util.concurrent.Callable) () -> { throw new java.io.IOException(); }, new FutureHolder(failing)).run();
        assertThrows(ExecutionException.class, failing::get);
    }

    @Test
    public void taskCompletesOrFailsCompletion() throws Exception {
        TaskCompletion completion = new TaskCompletion();
        // Job 22 does the same for a value task and a task completion.
        new SwitchRunnable(22, (channels.ValueTask) () -> "done", completion).run();
        assertEquals("done", completion.get());
        TaskCompletion failed = new TaskCompletion();
        new SwitchRunnable(22, (channels.ValueTask) () -> { throw new java.io.IOException(); }, failed).run();
        assertThrows(ExecutionException.class, failed::get);
    }

    @Test
    public void onlyCancellationCancelsThePendingFuture() {
        SettableResult result = new SettableResult();
        PendingFuture future = new PendingFuture();
        result.set("value");
        // Job 14 cancels the future only when the result holds a Cancellation; an ordinary value
        // leaves it uncancelled.
        new SwitchRunnable(14, result, future).run();
        assertFalse(future.isCancelled());
        result.set(new Cancellation());
        new SwitchRunnable(14, result, future).run();
        assertTrue(future.isCancelled());
    }

    @Test
    public void commandResultReachesReceiverOnceAndNullFails() {
        CommandResult commandResult = new CommandResult(7);
        commandResult.extras.putString("key", "value");
        // With a null handler, ResultReceiver runs onReceiveResult on the sending thread, so
        // received is filled before the assert.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode + " " + resultData.getString("key"));
            }
        };
        // Job 99 passes the completed result's code and extras to the receiver, giving "7 value".
        new SwitchRunnable(99, new CompletedFuture(commandResult), receiver).run();
        assertEquals(List.of("7 value"), received);
        // A null result in the completed future throws NullPointerException with this message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new SwitchRunnable(-1, new CompletedFuture(null), receiver).run());
        assertEquals("SessionResult must not be null", e.getMessage());
    }
}
