package unnamed;

/** The address-book request a ContactsViewModel result belongs to. */
public enum ContactAction { None, Add, Update, LinkCard, UnlinkCard, Delete }
