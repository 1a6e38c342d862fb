package com.cyrarix.knowledge.wrap.person;

/**
 * A person with the user account of the same name.
 */
public class Person {

	/**
	 * The user account of a {@link Person}.
	 */
	public record User(String userName) {

		/**
		 * The name the user signs in with.
		 */
		public String getUserName() {
			return this.userName;
		}
	}

	private final User user;

	private final String lastName;

	private final String title;

	private final String firstName;

	/**
	 * Creates a {@link Person}.
	 */
	public Person(String aName, String aLastName, String aTitle, String aFirstName) {
		this.user = new User(aName);
		this.lastName = aLastName;
		this.title = aTitle;
		this.firstName = aFirstName;
	}

	/**
	 * The user account of this person.
	 */
	public User getUser() {
		return this.user;
	}

	/**
	 * The name as "last name, title first name", e.g. "Doe, Dr. John".
	 * 
	 * @param initialOnly
	 *        whether the first name is shortened to its initial
	 */
	public String getNameAs_LastTitleFirst(boolean initialOnly) {
		String theFirst = initialOnly ? this.firstName.charAt(0) + "." : this.firstName;
		return this.lastName + ", " + (this.title.isEmpty() ? "" : this.title + ' ') + theFirst;
	}
}
