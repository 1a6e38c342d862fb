package com.cyrarix.knowledge.wrap.person;

import com.cyrarix.basic.Configuration;

/**
 * Gives the persons of the configuration section <code>PersonManager</code>, each written as
 * <code>user name = last name, title, first name</code>.
 */
public final class PersonManager {

	private static final PersonManager INSTANCE = new PersonManager();

	/**
	 * The {@link PersonManager} of the application.
	 */
	public static PersonManager getManager() {
		return INSTANCE;
	}

	/**
	 * The person of the given user name, or <code>null</code> when there is none.
	 */
	public Person getPersonByName(String aName) {
		String theEntry = Configuration.getSection("PersonManager").get(aName);
		if (theEntry == null) {
			return null;
		}
		String[] theParts = theEntry.split(",", -1);
		return new Person(aName, theParts[0].trim(), theParts[1].trim(), theParts[2].trim());
	}
}
