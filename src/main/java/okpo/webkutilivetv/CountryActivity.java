/*
 * Lets the user pick a country. A background task fetches the country list and also registers
 * Global.GcmRegistrar.registrationId through JSONUtils.addgcm, then fills the list with a
 * ListAdapter in Country mode. Tapping a row stores the choice both in Global fields and in shared
 * preferences, then opens MainActivity and finishes. A non-cancelable progress dialog covers the
 * screen while the fetch runs.
 */
package okpo.webkutilivetv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Arrays;

import okpo.webkutilivetv.adapter.ListAdapter;
import okpo.webkutilivetv.json.Country;
import okpo.webkutilivetv.json.JSONUtils;
import okpo.webkutilivetv.model.TypeOfData;
import okpo.webkutilivetv.utils.Global;

public class CountryActivity extends ActionBarActivity {

	ListView listView;
	ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.country_activity);

		// The custom bar view is inflated with a null parent, and the flags below hide the title,
		// up arrow and logo so only that view shows.
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.loginactionbar, null);

		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(false);

		listView = (ListView) findViewById(R.id.list);
		
		getCountryList();
	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			
					Country country = (Country) parent.getAdapter()
							.getItem(position);
					// The country's statetotal is kept as Global.stateid and saved under
					// "statecount". statename is cleared so ChannelFragment titles its header with
					// the country name rather than an earlier state.
					Global.countryid = country.id;
					Global.stateid = country.statetotal;
					Global.country = country;
					Global.countryname = country.name;
					Global.statename = "";
					SharedPreferences.Editor editor = Global.sharedPreferences.edit();
					editor.putBoolean("isagree", true);
					editor.putString("countryid", Global.countryid);
					editor.putString("countryname", Global.countryname);
					editor.putString("statecount", Global.stateid);
					// commit writes synchronously, so the saved selection is stored before
					// MainActivity starts.
					editor.commit();

					Intent i = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(i);
					finish();
								
			}
		});

	}

	public void getCountryList() {
		new AsyncTask<Void, Void, Void>() {

			private ProgressDialog progressDialog;

			protected void onPreExecute() {
				super.onPreExecute();
				try {

					progressDialog = new ProgressDialog(CountryActivity.this);
					progressDialog.setMessage("Please Wait....");
					progressDialog.setIndeterminate(false);
					progressDialog.setCancelable(false);
					progressDialog.show();

				} catch (Exception e) {
					e.printStackTrace();
				}

			};

			@Override
			protected Void doInBackground(Void... params) {
				// Both network calls run on the worker thread, and the list reaches the UI only
				// through Global.countrylist, which onPostExecute reads.
				Global.countrylist = JSONUtils.getCountry();
				JSONUtils.addgcm(Global.GcmRegistrar.registrationId);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {
					if (progressDialog != null)
						progressDialog.dismiss();

					// A null or empty result leaves the list without an adapter, so the screen
					// stays blank and nothing fetches again.
					if (Global.countrylist != null && Global.countrylist.length > 0) {
						adapter = new ListAdapter(CountryActivity.this, Arrays
								.asList(Global.countrylist),
								TypeOfData.Country);
						listView.setAdapter(adapter);
				
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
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
