package okpo.webkutilivetv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import okpo.webkutilivetv.json.Country;

/**
 * App-wide state: the saved agreement and country choice, the loaded countries and the image
 * loader shared by every screen.
 */
public class Global {
	public static SharedPreferences sharedPreferences;
	public static boolean isagreemain, isagree;
	public static String countryid = "", stateid = "", countryname = "", statename = "";
	public static Country country;
	public static Country[] countrylist;
	public static ImageLoader imgLoader;
	public static DisplayImageOptions options;

	/** The device's push registration id, obtained by slashscreen. */
	public static class GcmRegistrar {
		public static String registrationId = "";
	}

	/**
	 * Loads what was saved into the fields above and makes the image loader ready on first use.
	 */
	public static void getagree(Context context) {
		sharedPreferences = context.getSharedPreferences("webkutilivetv",
				Context.MODE_PRIVATE);
		isagreemain = sharedPreferences.getBoolean("isagreemain", false);
		isagree = sharedPreferences.getBoolean("isagree", false);
		countryid = sharedPreferences.getString("countryid", "");
		countryname = sharedPreferences.getString("countryname", "");
		stateid = sharedPreferences.getString("statecount", "");

		imgLoader = ImageLoader.getInstance();
		if (!imgLoader.isInited()) {
			imgLoader.init(ImageLoaderConfiguration.createDefault(context));
			options = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).build();
		}
	}
}
