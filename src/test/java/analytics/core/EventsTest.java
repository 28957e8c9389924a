/*
 * Robolectric tests of session events, the error observer, the named executor and the argument
 * checks. The session test hooks an observer into the shared dispatcher for the length of one
 * registration and then removes it, so that observer stops collecting.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void sessionEventsCarryTheirValues() {
        // The four arguments land, in order, in the payload's sessionId, startCount, startTime and
        // isSampled.
        SessionIdEvent idEvent = SessionIdEvent.create(11L, 2L, 1000L, 1);
        SessionIdPayload payload = (SessionIdPayload) idEvent.sessionContext;
        assertEquals(SessionEventType.SESSION_ID, idEvent.getEventType());
        assertEquals(11L, payload.sessionId);
        assertEquals(2L, payload.startCount);
        assertEquals(1000L, payload.startTime);
        assertEquals(1, payload.isSampled);

        List<SessionEventBase> dispatched = new ArrayList<>();
        Observer<SessionEventBase> observer = dispatched::add;
        EventDispatcher.getInstance().register(observer);
        // The dispatch is read right after this call, so the event is expected to reach observers
        // synchronously.
        SessionInfoEvent.register();
        // Removed directly from the singleton's observer list, so it collects nothing from later
        // tests.
        EventDispatcher.getInstance().observers.remove(observer);

        assertEquals(SessionEventType.DYNAMIC_SESSION_INFO, dispatched.get(0).getEventType());
        assertEquals("14010000", ((SessionInfoPayload) dispatched.get(0).sessionContext).version);
    }

    @Test
    public void errorObserverLogsTheReport() {
        new ErrorEventObserver().onEvent(new ErrorReport("E42"));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("E42")));
        // Expects an info line tagged ErrorObserver whose message is the report's code followed by
        // a fixed suffix.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.INFO
                && log.tag.equals("ErrorObserver") && log.msg.equals("E42FlurryErrorProvider")));
    }

    @Test
    public void namedExecutorRunsWhatIsSubmittedOnItsThread() throws Exception {
        NamedExecutor executor = new NamedExecutor("worker", new ThreadFactoryProvider());
        Thread[] ran = new Thread[1];

        // Waits at most five seconds, so a task that never runs fails the test instead of hanging
        // it.
        executor.submit(() -> ran[0] = Thread.currentThread()).get(5, TimeUnit.SECONDS);

        assertNotSame(Thread.currentThread(), ran[0]);
        assertEquals("worker", ran[0].getName());
    }

    @Test
    public void argumentChecksLookAtTheFirstArgumentsOnly() {
        assertTrue(ArgumentChecks.firstTwoNonNull("a", "b", null));
        assertFalse(ArgumentChecks.firstTwoNonNull("a", null));
        assertTrue(ArgumentChecks.firstFourNotEmpty("a", "b", "c", "d", ""));
        assertFalse(ArgumentChecks.firstFourNotEmpty("a", null, "c", "d"));
        assertFalse(ArgumentChecks.firstFourNotEmpty("a", "b", "", "d"));
        // With only one argument, reading the second index throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ArgumentChecks.firstTwoNonNull("a"));
    }
}
