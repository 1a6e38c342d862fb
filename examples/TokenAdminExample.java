import com.cyrarix.base.Main;
import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.base.token.manage.Token;

import java.util.Date;
import java.util.stream.Collectors;

/**
 * Starts the program, locks token contexts of the two configured persons and of a user who is no
 * person, one of them blocked by another, and keeps serving the admin screen that lists them.
 * Arguments: the application folder and the port.
 */
public class TokenAdminExample {

	/**
	 * Starts the program and locks the contexts.
	 */
	public static void main(String[] someArguments) throws Exception {
		Main.main(someArguments);
		lock("Edit report", "jdoe", "E", "report", "S", "archive");
		lock("Read archive", "mmuster", "S", "archive", "L", "notes");
		lock("Nightly import", "batch", "E", "report");
		lock("Nightly export", "batch", "E", "export-queue");
	}

	private static void lock(String aName, String aUser, String... someLockTypesAndKeys) {
		AbstractTokenContext theContext = new AbstractTokenContext(aName, aUser, new Date(System.currentTimeMillis() + 3_600_000)) {
			// a context of this example
		};
		for (int i = 0; i < someLockTypesAndKeys.length; i += 2) {
			theContext.addToken(someLockTypesAndKeys[i], someLockTypesAndKeys[i + 1]);
		}
		System.out.println(aName + " (" + aUser + ") acquired "
			+ theContext.lock().stream().map(Token::getKey).collect(Collectors.toList()));
	}
}
