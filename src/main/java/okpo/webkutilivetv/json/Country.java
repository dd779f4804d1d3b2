package okpo.webkutilivetv.json;

/** A country as the server lists it; the fields are named as its JSON keys. */
public class Country {
	public String id, name, statetotal;
}
