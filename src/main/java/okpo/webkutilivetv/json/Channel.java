package okpo.webkutilivetv.json;

/**
 * A channel as the server lists it: image names under /upload/ and /upload/large/, the stream
 * url, an optional banner (selected_image) with its link (selected_url), and its TV guide.
 */
public class Channel {
	public String name, image, large_image, selected_image, selected_url, url;
	public tvguide[] tvguide;
}
