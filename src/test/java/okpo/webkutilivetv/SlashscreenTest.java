/*
 * Checks the splash screen's two routes. With nothing saved, it shows the app name, gets a push id
 * and, after the delay, opens the country picker. With a saved choice, it loads that choice into
 * Global and opens the main screen. The push id must stay the same across a second launch, because
 * slashscreen registers only when GCMRegistrar returns an empty id.
 */
package okpo.webkutilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okpo.webkutilivetv.utils.Global;

@RunWith(RobolectricTestRunner.class)
public class SlashscreenTest {

	@Test
	public void firstStartShowsNameThenOpensCountryPicker() {
		slashscreen splash = Robolectric.setupActivity(slashscreen.class);
		assertEquals("Example Streaming App",
				((TextView) shadowOf(splash).getContentView()).getText().toString());
		String id = Global.GcmRegistrar.registrationId;
		assertFalse(id.isEmpty());
		assertOpensAfterDelay(splash, CountryActivity.class);

		// The device keeps its push id.
		Robolectric.setupActivity(slashscreen.class);
		assertEquals(id, Global.GcmRegistrar.registrationId);
	}

	@Test
	public void savedCountryIsLoadedAndOpensMainScreen() {
		Global.getagree(RuntimeEnvironment.getApplication());
		Global.sharedPreferences.edit().putBoolean("isagree", true).putString("countryid", "3")
				.putString("countryname", "Canada").putString("statecount", "0").commit();

		slashscreen splash = Robolectric.setupActivity(slashscreen.class);
		// getagree never sets statename, so it keeps its empty value here and the joined text ends
		// with a space.
		assertEquals("3 Canada 0 ", Global.countryid + " " + Global.countryname + " "
				+ Global.stateid + " " + Global.statename);
		assertOpensAfterDelay(splash, MainActivity.class);
	}

	static void assertOpensAfterDelay(slashscreen splash, Class<?> next) {
		// Nothing may start before the delay; idling the looper for two seconds then runs the
		// runnable posted with SPLASH_TIME_OUT.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity()
				.getComponent().getClassName());
	}
}
