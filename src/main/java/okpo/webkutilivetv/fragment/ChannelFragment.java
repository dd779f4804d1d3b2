/*
 * Lists the channels for the stored country and state in a grid, previews the chosen one and opens
 * it for playback. onCreateView wires the views, sets the header from Global.statename or
 * Global.countryname and starts a background fetch through JSONUtils.getvidios. When that returns,
 * the grid is filled and item 0 is clicked in code, so the preview, advert image and TV guide list
 * show the first channel. Tapping the preview requests an interstitial ad and starts
 * Image_Details_Activity2 or PlayTV depending on the stored URL. The host's action bar title is
 * saved on attach and put back on detach.
 */
package okpo.webkutilivetv.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import okpo.webkutilivetv.Image_Details_Activity2;
import okpo.webkutilivetv.MainActivity;
import okpo.webkutilivetv.PlayTV;
import okpo.webkutilivetv.R;
import okpo.webkutilivetv.adapter.Grid_Adapter;
import okpo.webkutilivetv.adapter.ListAdapter;
import okpo.webkutilivetv.json.Channel;
import okpo.webkutilivetv.json.JSONUtils;
import okpo.webkutilivetv.model.TypeOfData;
import okpo.webkutilivetv.utils.AnimateFirstDisplayListener;
import okpo.webkutilivetv.utils.Global;

public class ChannelFragment extends Fragment {
	Grid_Adapter gridadpt;
	GridView grid;
	Channel[] channel;
	ImageView iv,ivadv;
	TextView title,txttitle;
	String selectedurl;
	ListView listView;
	ListAdapter adapter;
	MainActivity mainActivity;
	String oldTitle;
	/**
	 * Link opened by the advert image. An empty string means the image opens nothing, and each
	 * grid click sets or resets it.
	 */
	String imageclick="";
	private InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.channel_fragment, container,
				false);
		// Reset on each view creation so a URL from an earlier view of this fragment is not
		// reused.
		selectedurl="";
		grid = (GridView) rootView.findViewById(R.id.gridView1);
		iv = (ImageView) rootView.findViewById(R.id.imgchannel);
		ivadv = (ImageView) rootView.findViewById(R.id.ivadv);
		ivadv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!imageclick.equals("")) {
					startActivity(new Intent(
							Intent.ACTION_VIEW, Uri.parse(imageclick)));
				}
			}
		});
		txttitle=(TextView) rootView.findViewById(R.id.txttitle);
		title=(TextView) rootView.findViewById(R.id.title);
		listView = (ListView) rootView.findViewById(R.id.list);
		// An empty statename, as CountryActivity sets it, means no state was picked, so the header
		// names the country.
		if(Global.statename.equals(""))
			txttitle.setText(Global.countryname+" Channels");
		else
			txttitle.setText(Global.statename+" Channels");

		getvideolist();

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                final Channel vd = gridadpt.getItem(position);

                // Prefers the large image under the large path and falls back to the regular image
                // under the base path when large_image is empty.
                if(!vd.large_image.equals("")) {
                    Global.imgLoader.displayImage("http://cdn.example-streaming.example/upload/large/"
							+ vd.large_image, iv, Global.options,
                            new AnimateFirstDisplayListener());
				}
				else {
					Global.imgLoader.displayImage("http://cdn.example-streaming.example/upload/"
							+ vd.image, iv, Global.options,
							new AnimateFirstDisplayListener());
				}
				if(vd.selected_image!= null &&  !vd.selected_image.equals(""))
				{
					Global.imgLoader.displayImage("http://cdn.example-streaming.example/upload/large/"+
							vd.selected_image, ivadv, Global.options,
							new AnimateFirstDisplayListener());
				}
				else
				{
					// Clearing to transparent stops the previous channel's advert image from
					// staying on screen.
					ivadv.setImageResource(android.R.color.transparent);
				}
				if(vd.selected_url!= null &&  !vd.selected_url.equals(""))
				{
					imageclick = vd.selected_url;
				}
				else {
					imageclick = "";
				}
                // channel and gridadpt wrap the same array, so position picks the same Channel as
                // vd.
                selectedurl = channel[position].url;
				title.setText(vd.name);
                // A channel without a guide leaves the previous channel's guide adapter in the
                // list.
                if(vd.tvguide != null) {
                    adapter = new ListAdapter(getActivity(), Arrays.asList(vd.tvguide),
                            TypeOfData.tvguide);
                    listView.setAdapter(adapter);
                }
			}
		});

		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// The ad is requested before the next activity starts and shows whenever
					// loading finishes, which may be on top of the player.
					showFullScreenAd();

					// A URL containing "youtube" is cut to its last path segment, so "a/b/xyz"
					// becomes "xyz", and sent to Image_Details_Activity2. Other URLs go to PlayTV
					// unchanged.
					if(selectedurl.contains("youtube")) {
						Intent in = new Intent(getActivity(),
								Image_Details_Activity2.class);
						in.putExtra("url", selectedurl
								.substring(selectedurl.lastIndexOf('/') + 1));
						getActivity().startActivity(in);
					}
					else
					{
						Intent i = new Intent(getActivity(),
								PlayTV.class);
						i.putExtra("url", selectedurl);
						startActivity(i);
					}

			}


		});

		return rootView;
	}

	public void getvideolist() {
		new AsyncTask<Void, Void, Void>() {

			private ProgressDialog progressDialog;

			protected void onPreExecute() {
				super.onPreExecute();
				try {

					progressDialog = new ProgressDialog(getActivity());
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
				// Reads Global.countryid and Global.stateid on the worker thread, and the result
				// reaches the UI only through the channel field.
				channel = JSONUtils.getvidios(Global.countryid,Global.stateid);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {
					if (progressDialog != null)
						progressDialog.dismiss();

					// Exceptions thrown here, a null channel array among them, are caught and
					// printed, and the grid stays empty.
					if (channel.length > 0) {
						gridadpt = new Grid_Adapter(
								getActivity()
										.getApplicationContext(),
								Arrays.asList(channel));
						grid.setAdapter(gridadpt);

						// Fires the grid's item-click listener for position 0, which loads the
						// first channel's preview and guide as if it were tapped.
						grid.performItemClick(grid,	0, grid.getId());
						grid.setSelection(0);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}

    /**
     * Pops one fragment back-stack entry if there is any. Fragment declares no such method, so
     * this runs only when other code calls it directly.
     */
    public void onBackPressed() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }
	
	 @Override
	    public void onAttach(Activity activity) {
	        // The cast requires the host to be MainActivity, and any other activity throws
	        // ClassCastException here. The title is read before super.onAttach runs.
	        mainActivity = (MainActivity) activity;
	        // remember action bar title
	        oldTitle = mainActivity.actionBarTitle.getText().toString();
	        super.onAttach(activity);
	    }

	    @Override
	    public void onDetach() {
	        // restore action bar title
	        mainActivity.actionBarTitle.setText(oldTitle);
	        // Depends on mainActivity and oldTitle having been set in onAttach.
	        super.onDetach();
	    }

	public void showFullScreenAd()
	{
		// Builds a new InterstitialAd on every call. The listener shows it once loaded, and the
		// emulator is registered as a test device so it receives test ads.
		try
		{
			// Create an ad.
			mInterstitialAd = new InterstitialAd(mainActivity.getApplicationContext());
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder()
					// Add a test device to show Test Ads
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.build();

			// Begin loading your interstitial.
			mInterstitialAd.loadAd(adRequest);

			 mInterstitialAd.setAdListener(new AdListener() {
			        public void onAdLoaded() {
			             mInterstitialAd.show();
			        }
			    });
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
