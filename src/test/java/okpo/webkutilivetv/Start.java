package okpo.webkutilivetv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android would, from its launcher AgreementActivity, against the stand-in
 * server, and prints what the screen shows. Not part of the test run: mvn -B -ntp test -Dtest=Start
 */
public class Start extends WithServer {

	@Test
	public void start() {
		AgreementActivity activity = Robolectric.setupActivity(AgreementActivity.class);
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println(view.getClass().getSimpleName() + ": "
					+ ((TextView) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
