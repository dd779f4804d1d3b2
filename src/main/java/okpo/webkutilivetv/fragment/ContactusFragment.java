/*
 * Shows a contact message in textView1 of contactus_fragment: a fixed sentence followed by contact
 * lines converted from simple HTML.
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

public class ContactusFragment extends Fragment {
	TextView tv;
	String text="<br><br>Example Streaming App\r<br>Email: support@example-streaming.example\r<br>Phone/Whatsapp: +00-0000000000";



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.contactus_fragment, container,
				false);
		tv= (TextView) rootView.findViewById(R.id.textView1);
		// Joining with + turns the Spanned from Html.fromHtml into a plain String, so styling is
		// dropped and only the characters remain, each <br> already turned into a line break.
		tv.setText("We would love to hear your thoughts, concerns or problems with anything so we can improve!\n"+Html.fromHtml(text));
		
		return rootView;
	}
}
