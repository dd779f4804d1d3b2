package okpo.webkutilivetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import okpo.webkutilivetv.fragment.AboutusFragment;
import okpo.webkutilivetv.fragment.ChannelFragment;
import okpo.webkutilivetv.fragment.ContactusFragment;
import okpo.webkutilivetv.utils.Global;

/**
 * Main screen: the channels of the chosen country first; the menu leads to the other pages and
 * back to the country picker.
 */
public class MainActivity extends ActionBarActivity {
	/** The action bar's title; ChannelFragment saves and restores its text. */
	public TextView actionBarTitle;
	ChannelFragment channelFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Global.getagree(getApplicationContext());

		// Set before any fragment attaches, since ChannelFragment reads it in onAttach.
		actionBarTitle = (TextView) LayoutInflater.from(this).inflate(
				R.layout.loginactionbar, null);
		getSupportActionBar().setCustomView(actionBarTitle);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		channelFragment = new ChannelFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, channelFragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.channels:
			displayView(new ChannelFragment());
			return true;
		case R.id.aboutus:
			displayView(new AboutusFragment());
			return true;
		case R.id.contactus:
			displayView(new ContactusFragment());
			return true;
		case R.id.changecountry:
			startActivity(new Intent(getApplicationContext(), CountryActivity.class));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Replaces the page shown, keeping the old one on the back stack. */
	void displayView(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, fragment).addToBackStack(null)
				.commit();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			channelFragment.onBackPressed();
		else
			super.onBackPressed();
	}
}
