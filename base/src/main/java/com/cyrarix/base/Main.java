/*
 * Sets the application folder, starts the token system with the modules it depends on, and serves
 * an HTML table of the registered token contexts on the loopback address. Every request to the
 * server goes to serve: a POST first runs the posted command through runCommand, then every
 * request gets a fresh page from page. Row checkboxes carry the row's position in the component's
 * model list, and runCommand turns those positions back into row objects. The started modules are
 * shut down by a shutdown hook, last started first.
 */
package com.cyrarix.base;

import com.cyrarix.base.services.TokenSystem;
import com.cyrarix.base.services.simpleajax.AJAXCommandHandler;
import com.cyrarix.base.token.gui.TokenContextAdminComponent;
import com.cyrarix.base.token.gui.TokenContextAdminComponent.DeleteTokenContextCommand;
import com.cyrarix.base.token.gui.TokenContextAdminComponent.RefreshCommand;
import com.cyrarix.basic.FileManager;
import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.basic.module.ConfiguredModule;
import com.cyrarix.layout.DisplayContext;
import com.cyrarix.layout.basic.CommandHandler;
import com.cyrarix.layout.table.component.MarkerUtils;
import com.cyrarix.layout.table.component.TableComponent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start of the program: sets the application folder, starts the {@link TokenSystem} with the
 * services it depends on, and serves the {@link TokenContextAdminComponent} as an HTML page on
 * 127.0.0.1. The started services are shut down when the program ends.
 */
public final class Main {

	/**
	 * One name serves as the checkbox column header, as the checkbox field name and as the marker
	 * key for MarkerUtils, so all three stay in step.
	 */
	private static final String DELETE_MARKER = "delete";

	private Main() {
	}

	/**
	 * Starts the program: <code>Main &lt;application folder&gt; &lt;port&gt;</code>.
	 */
	public static void main(String[] someArguments) throws Exception {
		// The first argument is the folder and the second the port; the printed port is the one
		// actually bound, so passing 0 shows the port that was picked.
		HttpServer theServer = start(new File(someArguments[0]), Integer.parseInt(someArguments[1]));
		System.out.println("Token contexts on http://127.0.0.1:" + theServer.getAddress().getPort() + "/");
	}

	/**
	 * Starts the services with the given application folder and serves the admin screen on the
	 * given port of 127.0.0.1 (0 takes a free one).
	 */
	public static HttpServer start(File aFolder, int aPort) throws Exception {
		// Configuration resolves its file against this folder, so the folder is set before any
		// module starts and reads its section.
		FileManager.getInstance().setApplicationFolder(aFolder);
		TokenSystem.Module.INSTANCE.getImplementationInstance();
		// The hook pops the started modules off their stack and shuts each down, last started
		// first.
		Runtime.getRuntime().addShutdownHook(new Thread(ConfiguredModule::shutDownAll));
		InstantiationContext theContext = new InstantiationContext();
		// The group is null here; copyAndInitIfGroupNull can fill in a group later.
		AJAXCommandHandler.Config theCommandConfig = new AJAXCommandHandler.Config(null);
		// Keyed by command name: runCommand and page look handlers up by the name a button posts
		// as "command".
		Map<String, CommandHandler> theHandlers = new LinkedHashMap<>();
		theHandlers.put(RefreshCommand.COMMAND_NAME, new RefreshCommand(theContext, theCommandConfig));
		theHandlers.put(DeleteTokenContextCommand.COMMAND, new DeleteTokenContextCommand(theContext, theCommandConfig));
		// These names are both the header texts and the column keys passed to the accessor, in
		// this order.
		TokenContextAdminComponent theComponent = new TokenContextAdminComponent(theContext, new TableComponent.Config(
			new TokenContextAdminComponent.TokenContextModelBuilder(), new TokenContextAdminComponent.TokenContextAccessor(),
			List.of("name", "userID", "username", "expires", "exclusive", "local", "shared"), theHandlers));
		// Bound to the loopback address only; a backlog of 0 lets the system choose its default.
		HttpServer theServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
		theServer.createContext("/", theExchange -> serve(theComponent, theExchange));
		theServer.start();
		return theServer;
	}

	/**
	 * The page is built after any command has run, so it shows the rows as they are after that
	 * command.
	 */
	private static void serve(TableComponent aComponent, HttpExchange anExchange) throws IOException {
		if ("POST".equals(anExchange.getRequestMethod())) {
			runCommand(aComponent, new String(anExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}
		byte[] thePage = page(aComponent).getBytes(StandardCharsets.UTF_8);
		anExchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		// The length is the UTF-8 byte count, not the character count: "ä" takes 2 bytes.
		anExchange.sendResponseHeaders(200, thePage.length);
		try (OutputStream theOut = anExchange.getResponseBody()) {
			theOut.write(thePage);
		}
	}

	/**
	 * Runs the registered command of the form, with the rows it checks marked under
	 * {@link #DELETE_MARKER}.
	 */
	private static void runCommand(TableComponent aComponent, String aForm) {
		// Checkbox values are positions in this list, so index 2 means the third row of the model
		// at the time of the POST.
		List<?> theRows = (List<?>) aComponent.getModel();
		List<Object> theMarked = new ArrayList<>();
		String theCommand = null;
		for (String theField : aForm.split("&")) {
			String[] thePair = theField.split("=", 2);
			// Taking the last element handles a field without "=": in "delete=3" the value is "3",
			// while a field "x" serves as both its own name and value.
			String theValue = URLDecoder.decode(thePair[thePair.length - 1], StandardCharsets.UTF_8);
			if ("command".equals(thePair[0])) {
				theCommand = theValue;
			} else if (DELETE_MARKER.equals(thePair[0])) {
				// A non-numeric value throws NumberFormatException, and an index outside the list
				// throws IndexOutOfBoundsException.
				theMarked.add(theRows.get(Integer.parseInt(theValue)));
			}
		}
		// When the posted command is not among the component's commands, nothing runs and the
		// marks stay unchanged.
		if (aComponent.getCommands().containsKey(theCommand)) {
			// The marks are set before the handler runs, so they are already in place when it is
			// called.
			MarkerUtils.setMarkedObjects(aComponent, DELETE_MARKER, theMarked);
			aComponent.getConfig().commandHandlers().get(theCommand)
				.handleCommand(new DisplayContext(), aComponent, theRows, new HashMap<>());
		}
	}

	private static String page(TableComponent aComponent) {
		TableComponent.Config theConfig = aComponent.getConfig();
		StringBuilder thePage = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Token contexts</title></head>"
			+ "<body><form method=\"post\"><table border=\"1\"><tr><th>" + DELETE_MARKER + "</th>");
		for (String theColumn : theConfig.columns()) {
			thePage.append("<th>").append(theColumn).append("</th>");
		}
		thePage.append("</tr>");
		List<?> theRows = (List<?>) aComponent.getModel();
		for (int i = 0; i < theRows.size(); i++) {
			// The value i is the row position that runCommand parses back.
			thePage.append("<tr><td><input type=\"checkbox\" name=\"" + DELETE_MARKER + "\" value=\"").append(i).append("\"></td>");
			for (String theColumn : theConfig.columns()) {
				Object theValue = theConfig.accessor().getValue(theRows.get(i), theColumn);
				thePage.append("<td>").append(escape(theValue == null ? "" : theValue.toString())).append("</td>");
			}
			thePage.append("</tr>");
		}
		thePage.append("</table>");
		for (Map.Entry<String, Boolean> theCommand : aComponent.getCommands().entrySet()) {
			// Only commands mapped to true get a button.
			if (theCommand.getValue()) {
				String theName = theCommand.getKey();
				// A command that needs confirmation gets a browser confirm dialog, and cancelling
				// it stops the form from being sent.
				String theConfirm = theConfig.commandHandlers().get(theName).needsConfirm()
					? " onclick=\"return confirm('" + theName + "?')\"" : "";
				thePage.append("<button name=\"command\" value=\"" + theName + '"' + theConfirm + '>' + theName + "</button>");
			}
		}
		return thePage.append("</form></body></html>").toString();
	}

	/**
	 * "&" is replaced first; otherwise the "&" of "&lt;" would be turned into "&amp;lt;". For
	 * example, "a<b" becomes "a&lt;b".
	 */
	private static String escape(String aText) {
		return aText.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
