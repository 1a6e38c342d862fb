/*
 * Starts the token system's module against an application folder and checks, through the main
 * purpose registry, which purposes become known. It also checks that the start leaves no token
 * context registered from before. A second test writes a configuration in which two registries of
 * the same class both define the edit purpose, and expects the start to fail. All modules are shut
 * down after each test so the next one starts afresh.
 */
package com.cyrarix.base.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrarix.base.token.PurposeRegistry;
import com.cyrarix.base.token.configuration.MainPurposeRegistry;
import com.cyrarix.base.token.configuration.StandardPurposeRegistry;
import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.FileManager;
import com.cyrarix.basic.module.ConfiguredModule;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts {@link TokenSystem.Module} with its dependencies.
 */
class TokenSystemTest {

	@AfterEach
	void shutDown() {
		ConfiguredModule.shutDownAll();
	}

	@Test
	void startsServicesWithKnownPurposes() {
		AbstractTokenContext.setupTokenManager();
		// The context is locked with an expiry that never passes, so only the module's start can
		// explain the empty list checked afterwards.
		new AbstractTokenContext("before start", "jdoe", new Date(Long.MAX_VALUE)) {
			// a context of the manager before the start
		}.lock();
		// The relative folder is resolved against the working directory.
		FileManager.getInstance().setApplicationFolder(new File("src/main/webapp"));
		TokenSystem.Module.INSTANCE.getImplementationInstance();
		assertEquals(List.of(), List.copyOf(AbstractTokenContext.getAllRegisteredTokenContexts()));
		MainPurposeRegistry theRegistry = MainPurposeRegistry.getInstance();
		assertTrue(theRegistry.isKnownPurpose(StandardPurposeRegistry.EDIT));
		assertTrue(theRegistry.isKnownPurpose("review"));
		assertFalse(theRegistry.isKnownPurpose("unknown"));
		// An unknown name and null are both answered with false rather than an exception.
		assertFalse(theRegistry.isKnownPurpose(null));

		// The concurrency registry is fetched before the shutdown; the test then expects asking it
		// for its known purposes to throw NullPointerException.
		PurposeRegistry theSchemeRegistry = MainPurposeRegistry.Module.INSTANCE.getServices().get("concurrency");
		ConfiguredModule.shutDownAll();
		assertThrows(NullPointerException.class, theSchemeRegistry::getKnownPurposes);
	}

	@Test
	void refusesPurposeDefinedTwice(@TempDir Path aFolder) throws Exception {
		// The first character of Configuration.FILE is dropped so the path resolves under the
		// temporary folder, and createDirectories then makes its parent folders.
		Path theFile = aFolder.resolve(Configuration.FILE.substring(1));
		Files.createDirectories(theFile.getParent());
		// Both keys name StandardPurposeRegistry, so the edit purpose is defined twice.
		Files.writeString(theFile, "PurposeRegistry.one=" + StandardPurposeRegistry.class.getName()
			+ "\nPurposeRegistry.two=" + StandardPurposeRegistry.class.getName() + '\n');
		FileManager.getInstance().setApplicationFolder(aFolder.toFile());
		IllegalStateException theError = assertThrows(IllegalStateException.class, TokenSystem.Module.INSTANCE::getImplementationInstance);
		assertTrue(theError.getMessage().startsWith("Duplicate definition of purpose 'edit'"), theError.getMessage());
	}
}
