package unnamed;

/** What changed in the card store. */
public enum CardEvent { Append, Refresh, Delete, Clear }
