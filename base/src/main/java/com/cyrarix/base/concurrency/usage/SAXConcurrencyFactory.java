/*
 * Parses each configured scheme document into one shared ConcurrencyManager. Entries come in the
 * sorted order of the section, as name space to file name. Each document gets a fresh handler
 * bound to its name space, and that handler's token declarations are then added to the manager.
 */
package com.cyrarix.base.concurrency.usage;

import com.cyrarix.base.concurrency.parsing_instatiation.ConcurrencyBaseHandler;
import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.FileManager;
import com.cyrarix.basic.module.ModuleException;

import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * {@link AbstractConcurrencyFactory} that parses the configured scheme documents, each given as
 * name space = file name under {@link ConcurrencyBaseHandler#SCHEMATA_DIR}.
 */
class SAXConcurrencyFactory extends AbstractConcurrencyFactory {

	private final ConcurrencyManager manager = new ConcurrencyManager();

	SAXConcurrencyFactory(Configuration.IterableConfiguration someDocuments) throws ModuleException {
		try {
			// One parser is reused for the documents, one after another.
			SAXParser theParser = SAXParserFactory.newInstance().newSAXParser();
			for (Map.Entry<String, String> theDocument : someDocuments.entrySet()) {
				ConcurrencyBaseHandler theHandler = new ConcurrencyBaseHandler(this.manager, theDocument.getKey());
				// Passing false returns the file even when it is missing, so the parse fails and
				// the failure is caught below.
				theParser.parse(FileManager.getInstance().getFile(ConcurrencyBaseHandler.SCHEMATA_DIR + theDocument.getValue(), false), theHandler);
				this.manager.addDeclarations(theHandler.getTokenDeklarations());
			}
		} catch (Exception ex) {
			// Any failure ends up here, so one bad document stops the whole module from starting.
			throw new ModuleException("Unable to parse the concurrency schemes", ex, SAXConcurrencyFactory.class);
		}
	}

	@Override
	public ConcurrencyManager getConcurrencyManager() {
		return this.manager;
	}
}
