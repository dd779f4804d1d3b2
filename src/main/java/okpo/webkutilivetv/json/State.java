/*
 * A plain holder with a single public, mutable name field.
 */
package okpo.webkutilivetv.json;

public class State {
	public String name;
}
