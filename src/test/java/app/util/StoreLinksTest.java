/*
 * Checks the intents StoreLinks starts: the site and store pages from an application context, and
 * the Play subscription-management page from an activity.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {

    @Test
    public void opensTheStoreSitesAndSubscriptions() {
        Application app = RuntimeEnvironment.getApplication();

        StoreLinks.openSitesAndStore(app);
        // The shadow hands the started activities back newest first.
        assertEquals(StoreLinks.getStoreUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        // The site page, started first, is popped second.
        assertEquals("https://app-site.example/home", shadowOf(app).getNextStartedActivity().getDataString());

        // Subscription management sets no new-task flag: a screen opens it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The sku and the app's package name go into the query of the subscriptions URL, and the
        // intent is aimed at the Play Store package.
        StoreLinks.openSubscriptions(screen, "weekly");
        Intent manage = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", manage.getPackage());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=weekly&package="
                + app.getPackageName(), manage.getDataString());
    }
}
