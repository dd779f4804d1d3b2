package okpo.webkutilivetv.model;

/** The row kinds that ListAdapter shows. */
public enum TypeOfData {
	Country, State, tvguide
}
