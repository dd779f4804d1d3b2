package okpo.webkutilivetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import okpo.webkutilivetv.utils.Global;

/**
 * Splash screen: shows the app's name for a moment, then opens the country picker, or the main
 * screen when a country was chosen before. It also obtains the device's push registration id.
 */
public class slashscreen extends Activity {
	static final int SPLASH_TIME_OUT = 2000;
	static final String SENDER_ID = "000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(R.string.app_name);
		name.setGravity(Gravity.CENTER);
		name.setTextSize(28);
		setContentView(name);

		Global.getagree(getApplicationContext());

		String regId = GCMRegistrar.getRegistrationId(this);
		if (regId.equals("")) {
			GCMRegistrar.register(this, SENDER_ID);
			regId = GCMRegistrar.getRegistrationId(this);
		}
		Global.GcmRegistrar.registrationId = regId;

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(getApplicationContext(),
						Global.isagree ? MainActivity.class : CountryActivity.class);
				startActivity(i);
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
