/*
 * Feeds small scheme documents through the JDK SAX parser into ConcurrencyBaseHandler and checks
 * the context schemes it registers in a ConcurrencyManager under the name given to the handler.
 * All documents come from one template and differ only in the TokenSchema of the Document scheme.
 * The tests expect a scope of definedInDeklaration to be taken from the type's declaration. They
 * expect an undeclared type, a scope that conflicts with the declaration, or a non-numeric number
 * to fail the parse.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.base.concurrency.structure.ContextScheme;
import com.cyrarix.base.concurrency.structure.TokenScheme;

import java.io.StringReader;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses scheme documents through a SAX parser and {@link ConcurrencyBaseHandler}.
 */
class ConcurrencyBaseHandlerTest {

	/**
	 * The placeholder receives the token schema under test, while both declarations and the Review
	 * scheme stay fixed.
	 */
	private static final String DOCUMENT = "<ConcurrencySchema><TokenSchemaDeklarationen>"
		+ "<TokenSchemaDeklaration Typ='write' Wirkungsbereich='global'/>"
		+ "<TokenSchemaDeklaration Typ='review' Wirkungsbereich='definedInContextScheme'/>"
		+ "</TokenSchemaDeklarationen><KontextSchemata>"
		+ "<KontextSchema ID='Document' Instanziierungsbereich='StructureContext'>%s</KontextSchema>"
		+ "<KontextSchema ID='Review'><TokenSchema Typ='review' Wirkungsbereich='local' Sperrtyp='L' Nummer='1'/></KontextSchema>"
		+ "</KontextSchemata></ConcurrencySchema>";

	private final ConcurrencyManager manager = new ConcurrencyManager();

	private ConcurrencyBaseHandler parse(String aTokenSchema) throws Exception {
		// Each parse gets a new handler but shares the test's manager, so the schemes are looked
		// up under the same name given here.
		ConcurrencyBaseHandler theHandler = new ConcurrencyBaseHandler(this.manager, "test");
		SAXParserFactory.newInstance().newSAXParser()
			.parse(new InputSource(new StringReader(String.format(DOCUMENT, aTokenSchema))), theHandler);
		return theHandler;
	}

	@Test
	void parsesContextSchemesAndDeclarations() throws Exception {
		ConcurrencyBaseHandler theHandler = parse("<TokenSchema Typ='write' Wirkungsbereich='definedInDeklaration' Sperrtyp='E' Nummer='2'/>");
		// Write gets scope global from its declaration. Review keeps its own local scope because
		// its declaration defers to the context scheme.
		assertEquals(List.of(
			new ContextScheme("Document", 30, List.of(new TokenScheme("write", "global", "E", 2))),
			new ContextScheme("Review", 31, List.of(new TokenScheme("review", "local", "L", 1)))),
			this.manager.getContextSchemes("test"));
		// Both declared types are reported, in any order, since a set is compared.
		assertEquals(Set.of("write", "review"), theHandler.getTokenDeklarations());
	}

	@Test
	void refusesWrongTokenSchemes() {
		// The type unknown has no declaration.
		assertThrows(SAXException.class, () -> parse("<TokenSchema Typ='unknown' Wirkungsbereich='definedInDeklaration' Sperrtyp='E' Nummer='1'/>"));
		// Write is declared global, so a local token schema conflicts with it.
		assertThrows(SAXException.class, () -> parse("<TokenSchema Typ='write' Wirkungsbereich='local' Sperrtyp='E' Nummer='1'/>"));
		// Nummer must parse as an integer.
		assertThrows(SAXException.class, () -> parse("<TokenSchema Typ='write' Wirkungsbereich='definedInDeklaration' Sperrtyp='E' Nummer='one'/>"));
	}
}
