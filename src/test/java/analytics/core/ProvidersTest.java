/*
 * Robolectric tests of the CCPA and consent providers and of the location provider, all of which
 * publish to registered observers. The location test drives an app state source by hand and reads
 * snapshots from blocking queues, since they arrive on another thread. Each poll waits up to five
 * seconds and returns null on timeout.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import consent.ConsentValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ccpaAndConsentPublishWhatIsSet() {
        List<CcpaConsent> ccpa = new ArrayList<>();
        CcpaProvider ccpaProvider = new CcpaProvider();
        ccpaProvider.register(ccpa::add);
        // Each call publishes one consent in call order: true gives OPTED_OUT and false gives
        // NOT_OPTED_OUT.
        ccpaProvider.setDoNotSell(true);
        ccpaProvider.setDoNotSell(false);
        assertEquals(CcpaConsent.CcpaConsentValue.OPTED_OUT, ccpa.get(0).value);
        assertEquals(CcpaConsent.CcpaConsentValue.NOT_OPTED_OUT, ccpa.get(1).value);

        ConsentProvider consentProvider = new ConsentProvider();
        ConsentValue value = new ConsentValue();
        List<ConsentValue> storedWhenHeard = new ArrayList<>();
        consentProvider.register(heard -> {
            assertSame(value, heard);
            // Reading the provider's field inside the observer shows the value is stored before
            // observers are told.
            storedWhenHeard.add(consentProvider.consent);
        });
        consentProvider.setConsent(value);
        assertSame(value, storedWhenHeard.get(0));
    }

    @Test
    public void locationSnapshotsFollowForegroundPermissionAndSwitch() throws Exception {
        AppStateSource appState = new AppStateSource();
        LocationProvider provider = new LocationProvider(appState);
        LinkedBlockingQueue<LocationSnapshot> snapshots = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<Thread> threads = new LinkedBlockingQueue<>();
        provider.register(snapshot -> {
            threads.add(Thread.currentThread());
            snapshots.add(snapshot);
        });

        // A new observer gets a first snapshot, off its thread.
        LocationSnapshot first = snapshots.poll(5, TimeUnit.SECONDS);
        // The thread was queued before the snapshot, so take() finds it already there.
        assertNotSame(Thread.currentThread(), threads.take());
        // Location starts enabled, and permission starts not granted.
        assertTrue(first.locationEnabled);
        assertFalse(first.permissionGranted);

        // Foreground without location permission: not granted.
        appState.notifyObservers(new AppStateEvent(AppState.FOREGROUND));
        assertFalse(snapshots.poll(5, TimeUnit.SECONDS).permissionGranted);

        // With fine permission the passive provider's fix is published.
        Location fix = new Location(LocationManager.PASSIVE_PROVIDER);
        fix.setLatitude(48.1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, fix);
        // Going to the background first lets a second foreground event follow, this time with fine
        // permission and a passive fix in place.
        appState.notifyObservers(new AppStateEvent(AppState.BACKGROUND));
        appState.notifyObservers(new AppStateEvent(AppState.FOREGROUND));
        LocationSnapshot granted = snapshots.poll(5, TimeUnit.SECONDS);
        assertTrue(granted.permissionGranted);
        // A delta of 0.0 means the published location must carry exactly the latitude set on the
        // fix.
        assertEquals(48.1, granted.location.getLatitude(), 0.0);

        provider.setLocationEnabled(false);
        assertFalse(snapshots.poll(5, TimeUnit.SECONDS).locationEnabled);
        // Nothing else is queued, so the test expects no snapshot from the background event and
        // none beyond those polled.
        assertTrue(snapshots.isEmpty());
    }
}
