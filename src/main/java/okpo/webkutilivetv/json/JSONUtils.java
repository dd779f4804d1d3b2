/*
 * Wraps three server calls. Each builds a query URL with encode and fetches the body with get; the
 * two list calls then turn that body into an array with fromJson. get yields null on any status
 * but 200 or on an I/O failure, and fromJson passes null through and maps bad JSON to null, so a
 * caller sees the same null for every failure. addgcm ignores the answer.
 */
package okpo.webkutilivetv.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls to the app's server. Each returns null when the server can't be reached or answers
 * badly. They block, so they run off the main thread.
 */
public class JSONUtils {
	static final String URL = "http://cdn.example-streaming.example/api/";

	public static Country[] getCountry() {
		return fromJson(get(URL + "getcountry"), Country[].class);
	}

	/** Sends the device's push registration id to the server. */
	public static void addgcm(String regid) {
		get(URL + "addgcm?regid=" + encode(regid));
	}

	public static Channel[] getvidios(String countryid, String stateid) {
		return fromJson(get(URL + "getvideos?countryid=" + encode(countryid)
				+ "&stateid=" + encode(stateid)), Channel[].class);
	}

	static String get(String url) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			try {
				// Any status other than 200 counts as failure, and the body is not read.
				if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						con.getInputStream(), "UTF-8"));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null)
					sb.append(line).append('\n');
				return sb.toString();
			} finally {
				// Runs on every exit from the inner try, including the early null return.
				con.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}

	static <T> T fromJson(String json, Class<T> type) {
		try {
			return json == null ? null : new Gson().fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}

	static String encode(String value) {
		try {
			// A null parameter is sent as an empty value, so a null stateid gives "stateid=".
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
