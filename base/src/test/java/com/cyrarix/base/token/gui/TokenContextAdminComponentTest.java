/*
 * Starts the program's HTTP server on a free port, locks token contexts, then reads and posts to
 * the admin screen at the root path to check how contexts are listed and deleted. Each locked
 * context is built from alternating lock type and key arguments. The send helper issues a GET, or
 * a POST when a form body is given, and returns the page text.
 */
package com.cyrarix.base.token.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrarix.base.Main;
import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.basic.module.ConfiguredModule;
import com.cyrarix.util.Resources;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * Uses the admin screen that the program's start serves.
 */
class TokenContextAdminComponentTest {

	private static AbstractTokenContext lock(String aName, String aUser, String... someLockTypesAndKeys) {
		AbstractTokenContext theContext = new AbstractTokenContext(aName, aUser, new Date(System.currentTimeMillis() + 3_600_000)) {
			// the context of a test
		};
		// Arguments come in pairs, lock type then key, so their count must be even.
		for (int i = 0; i < someLockTypesAndKeys.length; i += 2) {
			theContext.addToken(someLockTypesAndKeys[i], someLockTypesAndKeys[i + 1]);
		}
		theContext.lock();
		return theContext;
	}

	private static String send(HttpServer aServer, String aForm) throws Exception {
		// The server was started on port 0, so the port the system chose is read back from its
		// address.
		HttpRequest.Builder theRequest = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + aServer.getAddress().getPort() + "/"));
		if (aForm != null) {
			theRequest.POST(HttpRequest.BodyPublishers.ofString(aForm));
		}
		return HttpClient.newHttpClient().send(theRequest.build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	@Test
	void listsAndDeletesTokenContexts() throws Exception {
		HttpServer theServer = Main.start(new File("src/main/webapp"), 0);
		try {
			AbstractTokenContext theEdit = lock("Edit report", "jdoe", "E", "report", "E", "draft", "L", "notes", "S", "archive");
			AbstractTokenContext theImport = lock("Nightly import", "batch", "E", "queue");
			String thePage = send(theServer, null);
			// User jdoe has a person entry and is expected with the name in last, title, first
			// form.
			assertTrue(thePage.contains("<td>Edit report</td><td>jdoe</td><td>jdoe (Doe, Dr. John)</td>"), thePage);
			// Keys of the same lock type are expected together in one cell, each other type in its
			// own.
			assertTrue(thePage.contains("<td>report draft</td><td>notes</td><td>archive</td>"), thePage);
			// A user with no person entry is expected as System: followed by the user name.
			assertTrue(thePage.contains("<td>System: batch</td>"), thePage);

			// After unlock the import context stays listed, but its row is expected to show the
			// released message.
			theImport.unlock();
			String theReleased = Resources.getInstance().getString(I18NConstants.TOKENS_ALREADY_RELEASED);
			assertTrue(send(theServer, null).contains("<td>" + theReleased + "</td>"));

			// The POST deletes the row at index 0; afterwards the edit context has lost its
			// acquired state and neither context appears any longer.
			thePage = send(theServer, "command=deleteTokenContext&delete=0");
			assertFalse(theEdit.isStateAcquired());
			assertFalse(thePage.contains("Edit report"), thePage);
			assertFalse(thePage.contains("Nightly import"), thePage);
		} finally {
			// The finally block stops the server at once and shuts all modules down, so a failed
			// assertion leaves no server or service behind for other tests.
			theServer.stop(0);
			ConfiguredModule.shutDownAll();
		}
	}
}
