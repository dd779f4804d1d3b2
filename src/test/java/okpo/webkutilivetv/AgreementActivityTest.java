/*
 * Checks AgreementActivity's start button. It is disabled with the greyed background until the box
 * is ticked, and enabled with the normal one while ticked. A click saves isagreemain, opens
 * slashscreen and finishes, and a second launch then goes straight on.
 */
package okpo.webkutilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okpo.webkutilivetv.utils.Global;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	@Test
	public void startWorksOnlyWhileTickedAndIsRemembered() {
		AgreementActivity activity = Robolectric.setupActivity(AgreementActivity.class);
		CheckBox cbagree = (CheckBox) activity.findViewById(R.id.cbagree);
		Button btstart = (Button) activity.findViewById(R.id.btstart);
		assertEquals("Start", btstart.getText().toString());
		// The background is compared by the resource it was created from, so each check covers
		// both the enabled state and the look.
		assertLook(btstart, false, R.drawable.startcornerdisble);
		cbagree.setChecked(true);
		assertLook(btstart, true, R.drawable.startcorner);
		cbagree.setChecked(false);
		assertLook(btstart, false, R.drawable.startcornerdisble);

		cbagree.setChecked(true);
		btstart.performClick();
		assertTrue(Global.sharedPreferences.getBoolean("isagreemain", false));
		assertOpensSplash(activity);

		// Any later start skips the agreement.
		assertOpensSplash(Robolectric.setupActivity(AgreementActivity.class));
	}

	static void assertLook(Button button, boolean enabled, int drawable) {
		assertEquals(enabled, button.isEnabled());
		assertEquals(drawable, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	/**
	 * getNextStartedActivity also removes the intent it returns, so each call checks a new start.
	 */
	static void assertOpensSplash(AgreementActivity activity) {
		assertEquals(slashscreen.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
