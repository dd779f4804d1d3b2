/*
 * Gates the app behind a one-time agreement screen. If the stored agreement flag is already set,
 * the activity forwards straight to slashscreen. Otherwise a checkbox unlocks a start button,
 * whose click records the flag in shared preferences and then forwards the same way.
 */
package okpo.webkutilivetv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.analytics.tracking.android.EasyTracker;

import okpo.webkutilivetv.utils.Global;

public class AgreementActivity extends ActionBarActivity {
	CheckBox cbagree;
	Button btstart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement);

		// Runs before Global.isagreemain is read below and before the click handler edits
		// Global.sharedPreferences, so both see whatever it loads.
		Global.getagree(getApplicationContext());

		if (Global.isagreemain) {
			Intent i = new Intent(getApplicationContext(), slashscreen.class);
			startActivity(i);
			// finish takes this screen off the back stack, so Back from the splash screen does not
			// come back here.
			finish();
		} else {
			cbagree = (CheckBox) findViewById(R.id.cbagree);
			btstart = (Button) findViewById(R.id.btstart);

			cbagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					// Unchecking the box disables the button again and swaps its background back.
					if (isChecked) {
						btstart.setEnabled(true);
						btstart.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.startcorner));
					} else {
						btstart.setEnabled(false);
						btstart.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.startcornerdisble));
					}
				}
			});

			btstart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SharedPreferences.Editor editor = Global.sharedPreferences.edit();
					editor.putBoolean("isagreemain", true);
					// commit writes synchronously, so the flag is stored before this activity
					// finishes, and the next start takes the first branch above.
					editor.commit();
					Intent i = new Intent(getApplicationContext(),
							slashscreen.class);
					startActivity(i);
					finish();

				}
			});
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
