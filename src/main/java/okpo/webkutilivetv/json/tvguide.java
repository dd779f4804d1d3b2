package okpo.webkutilivetv.json;

/** One TV guide row: start_time as "HH:MM:SS" and the show's name. */
public class tvguide {
	public String start_time, show_name;
}
