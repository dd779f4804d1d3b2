/*
 * Exercises the main screen with India saved as the chosen country. The tests cover the menu pages
 * and back navigation, the channel grid and the selected channel's details, the banner link, and
 * which player a channel image opens. openMain waits for the first channel load. Images load on
 * background threads, so checks on them poll with waitFor and compare a pixel colour.
 */
package okpo.webkutilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import okpo.webkutilivetv.fragment.ChannelFragment;
import okpo.webkutilivetv.utils.Global;

public class MainActivityTest extends WithServer {
	MainActivity activity;

	/** Opens the main screen as slashscreen does once India was chosen. */
	@Before
	public void openMain() throws Exception {
		// getagree runs first so that Global.sharedPreferences points at the app's preference file
		// before the choice is written to it; an AgreementActivity supplies the context.
		Global.getagree(Robolectric.setupActivity(AgreementActivity.class));
		Global.sharedPreferences.edit().putBoolean("isagree", true).putString("countryid", "1")
				.putString("countryname", "India").putString("statecount", "0").commit();
		activity = Robolectric.setupActivity(MainActivity.class);
		waitForLoading();
	}

	Fragment shown() {
		// Fragment transactions commit asynchronously, so the main looper is idled before the
		// shown fragment is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String guideRow(int position) {
		ListView guide = (ListView) activity.findViewById(R.id.list);
		// Each guide row is built straight from the list's adapter, without the list laying it
		// out.
		return ((TextView) guide.getAdapter().getView(position, null, guide)).getText().toString();
	}

	void select(int position) {
		((GridView) activity.findViewById(R.id.gridView1)).performItemClick(null, position, position);
	}

	Intent tapChannelImage() {
		activity.findViewById(R.id.imgchannel).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Each image file is one solid colour. */
	static int color(ImageView image) {
		// A result of 0 means no bitmap yet, so waitFor keeps polling until the loader has set
		// one.
		return image.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) : 0;
	}

	@Test
	public void menuLeadsToPagesAndBackToChannels() {
		assertEquals("Example Streaming App", activity.actionBarTitle.getText().toString());
		assertTrue(shown() instanceof ChannelFragment);

		shadowOf(activity).clickMenuItem(R.id.aboutus);
		shown();
		String about = text(R.id.textView1);
		assertTrue(about.contains("etc\u2026. with insight"));
		assertTrue(about.contains("\n\nIt is absolutely FREE!"));
		assertFalse(about.contains("<br>"));
		// With a non-empty back stack, back goes to channelFragment.onBackPressed instead of
		// finishing, which is why isFinishing stays false below.
		activity.onBackPressed();
		assertTrue(shown() instanceof ChannelFragment);

		shadowOf(activity).clickMenuItem(R.id.contactus);
		shown();
		assertTrue(text(R.id.textView1).startsWith("We would love to hear your thoughts"));
		assertTrue(text(R.id.textView1).endsWith(
				"App \nEmail: support@example-streaming.example \nPhone/Whatsapp: +00-0000000000"));
		activity.onBackPressed();
		assertTrue(shown() instanceof ChannelFragment);
		assertFalse(activity.isFinishing());

		// Unlike the other menu items, which swap fragments, changecountry starts CountryActivity
		// and finishes the main screen.
		shadowOf(activity).clickMenuItem(R.id.changecountry);
		assertEquals(CountryActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gridShowsCountryChannelsAndSelectedChannelDetails() throws Exception {
		ImageView image = (ImageView) activity.findViewById(R.id.imgchannel);
		assertEquals("India Channels", text(R.id.txttitle));
		assertEquals(2, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
		assertEquals("Sample News 24", text(R.id.title));
		assertEquals("18:30 News", guideRow(0));
		waitFor(() -> color(image) == 0xffc82828);
		// The large image is fetched from /upload/large/, while the grid cells load from /upload/.
		assertTrue(server.images.contains("/upload/large/news24.png"));

		select(1);
		assertEquals("Sample Music", text(R.id.title));
		assertEquals("20:00 Top Ten", guideRow(0));
		waitFor(() -> color(image) == 0xff2878c8);
	}

	@Test
	public void bannerOpensChannelLinkOnlyWhenItHasOne() throws Exception {
		ImageView banner = (ImageView) activity.findViewById(R.id.ivadv);
		waitFor(() -> color(banner) == 0xff141414);
		banner.performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.sample-group.example/news", view.getDataString());

		select(1);
		// A channel without a banner gets the transparent colour resource, and a click on it then
		// starts nothing.
		assertEquals(android.R.color.transparent,
				shadowOf(banner.getDrawable()).getCreatedFromResId());
		banner.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void channelImagePlaysStream() {
		// The intent started by the image tap is replayed to build PlayTV, so the stream URL
		// arrives through its "url" extra.
		PlayTV play = Robolectric.buildActivity(PlayTV.class, tapChannelImage()).setup().get();
		assertEquals("http://cdn.example-streaming.example/live/news24.m3u8",
				shadowOf(play.videoView).getVideoURIString());
	}

	@Test
	public void channelImagePlaysYoutubeEmbed() {
		// The second channel's url is a YouTube id, so the tap opens Image_Details_Activity2,
		// which appends that id to the embed path.
		select(1);
		Image_Details_Activity2 player = Robolectric.buildActivity(
				Image_Details_Activity2.class, tapChannelImage()).setup().get();
		assertEquals("https://www.youtube.com/embed/abc123XYZ",
				shadowOf(player.webView).getLastLoadedUrl());
	}
}
