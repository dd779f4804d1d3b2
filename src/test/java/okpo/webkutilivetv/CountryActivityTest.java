/*
 * Drives the country picker against the test server. When reached from the splash screen, it shows
 * a progress dialog and then lists the server's countries and sends the push id. Picking a row
 * stores the country and opens the main screen. With the server stopped, the list is left without
 * any adapter.
 */
package okpo.webkutilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import okpo.webkutilivetv.utils.Global;

public class CountryActivityTest extends WithServer {

	@Test
	public void listsCountriesSendsPushIdAndStoresChoice() throws Exception {
		slashscreen splash = Robolectric.setupActivity(slashscreen.class);
		// Advances the main looper by the two-second splash delay, so slashscreen starts
		// CountryActivity and that intent can be replayed here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		CountryActivity activity = Robolectric.buildActivity(CountryActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		assertEquals("Please Wait....", shadowOf((ProgressDialog) ShadowDialog
				.getLatestDialog()).getMessage().toString());
		waitForLoading();

		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("United Kingdom", ((TextView) list.getAdapter()
				.getView(1, null, list).findViewById(R.id.txtcountry)).getText().toString());
		// Exactly one addgcm call reached the server, and it carried the id that slashscreen
		// stored.
		assertEquals(Arrays.asList(Global.GcmRegistrar.registrationId), server.pushIds);

		list.performItemClick(null, 1, 1);
		assertEquals(MainActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals("", Global.statename);
		// Reloading from preferences shows that the choice was saved and not only set in memory;
		// stateid "0" comes from the saved "statecount" key.
		Global.getagree(activity);
		assertTrue(Global.isagree);
		assertEquals("2", Global.countryid);
		assertEquals("United Kingdom", Global.countryname);
		assertEquals("0", Global.stateid);
	}

	@Test
	public void withoutServerTheListStaysEmpty() throws Exception {
		// Clearing the field keeps WithServer's stopServer from stopping the server a second time.
		server.stop();
		server = null;
		CountryActivity activity = Robolectric.setupActivity(CountryActivity.class);
		waitForLoading();
		assertNull(((ListView) activity.findViewById(R.id.list)).getAdapter());
	}
}
