/*
 * Shows a fixed about text in textView1 of aboutus_fragment. onCreateView inflates the layout,
 * renders the HTML string each time the view is created and returns the root for the fragment
 * manager to place.
 */
package okpo.webkutilivetv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import okpo.webkutilivetv.R;

public class AboutusFragment extends Fragment {
	TextView tv;
	/**
	 * Uses <br> and &hellip; markup, so it must go through Html.fromHtml, not plain setText.
	 */
	String text = "Example Streaming App is a mobile Live TV App run by Sample Broadcast Company, covering Indian channels, UK, USA, Russian, Canadian, Australian etc&hellip;. with insight, courage and plenty of local flavor.<br><br>It is absolutely FREE! 100% FREE.  You do not need to pay subscription charges to view our HD and SD channels! Watch and enjoy your favourite LIVE TV channels on mobile or tablet.<br><br>Example Streaming App requires a 4G/3G, LTE, Wi-Fi or WiMAX/ DSL or broadband internet connection to provide a smooth viewing experience. Please note that data charges may apply using Example Streaming App over mobile networks<br><br>";
	String text1 ="Sample Group\nhttp://www.sample-group.example\nEmail: contact@sample-group.example\nSkype: samplegroup\nWhatsapp/Phone: +00-0000000000";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; attaching here too would add it twice.
		View rootView = inflater.inflate(R.layout.aboutus_fragment, container,
				false);

		tv = (TextView) rootView.findViewById(R.id.textView1);
		// Html.fromHtml turns <br> into line breaks and &hellip; into an ellipsis.
		tv.setText(Html.fromHtml(text));

		return rootView;
	}

}
