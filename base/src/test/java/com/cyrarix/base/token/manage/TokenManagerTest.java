/*
 * Exercises the token manager through anonymous AbstractTokenContexts that each ask for one token
 * on the key doc and differ only in user, expiry and lock type. A fresh manager is set up before
 * every test. The tests check that two E requests exclude each other and that two S requests both
 * succeed while a later L fails. They also check that an expired holder does not block, that a
 * context cannot lock twice, and that only registered contexts renew. Finally they check that
 * reset and close end current and later locks.
 */
package com.cyrarix.base.token.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrarix.base.token.TokenManager;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Locks tokens through {@link AbstractTokenContext}s of two users.
 */
class TokenManagerTest {

	private static final long HOUR = 3_600_000;

	private TokenManager manager;

	@BeforeEach
	void setUp() {
		this.manager = AbstractTokenContext.setupTokenManager();
	}

	/**
	 * The offset is added to the current time, so a negative value gives a context that has
	 * already expired.
	 */
	private static AbstractTokenContext context(String aUser, long anExpiresIn, String aLockType) {
		AbstractTokenContext theContext = new AbstractTokenContext("edit of " + aUser, aUser, new Date(System.currentTimeMillis() + anExpiresIn)) {
			// the context of a test
		};
		theContext.addToken(aLockType, "doc");
		return theContext;
	}

	@Test
	void exclusiveTokenBlocksUntilUnlocked() {
		AbstractTokenContext theFirst = context("anna", HOUR, "E");
		AbstractTokenContext theSecond = context("bert", HOUR, "E");
		assertEquals(Set.of(new Token("doc")), theFirst.lock());
		// A blocked lock returns an empty set, leaves the context in its initial state, and keeps
		// it out of the registered contexts.
		assertEquals(Set.of(), theSecond.lock());
		assertTrue(theSecond.isStateInit());
		assertEquals(List.of(theFirst), List.copyOf(AbstractTokenContext.getAllRegisteredTokenContexts()));
		theFirst.unlock();
		// Once the first context unlocks, the same second context can lock the key.
		assertEquals(Set.of(new Token("doc")), theSecond.lock());
		assertTrue(theSecond.isStateAcquired());
	}

	@Test
	void onlySharedTokensAreHeldTogether() {
		assertEquals(1, context("anna", HOUR, "S").lock().size());
		assertEquals(1, context("bert", HOUR, "S").lock().size());
		// A third holder asking for L is refused while two S holders share the key.
		assertEquals(Set.of(), context("carl", HOUR, "L").lock());
	}

	@Test
	void expiredContextDoesNotBlock() {
		// Expired an hour ago, this holder does not stop the next E request.
		context("anna", -HOUR, "E").lock();
		assertEquals(1, context("bert", HOUR, "E").lock().size());
	}

	@Test
	void refusesContextPassedTwice() {
		AbstractTokenContext theContext = context("anna", HOUR, "E");
		theContext.lock();
		// Locking a context that already holds its tokens is refused, with a message starting with
		// the manager's constant.
		IllegalArgumentException theError = assertThrows(IllegalArgumentException.class, theContext::lock);
		assertTrue(theError.getMessage().startsWith(TokenManager.ERROR_CONTEXT_ALREADY_ACQUIRED));
	}

	@Test
	void renewsOnlyRegisteredContexts() {
		AbstractTokenContext theContext = context("anna", HOUR, "E");
		theContext.lock();
		Date theDate = new Date(System.currentTimeMillis() + 2 * HOUR);
		// Renewing a registered context succeeds and sets its expiry date to the given one.
		assertTrue(this.manager.renewTokens(theContext, theDate));
		assertEquals(theDate, theContext.getExpiryDate());
		theContext.unlock();
		// After unlock the context is no longer registered, so renewal returns false.
		assertFalse(this.manager.renewTokens(theContext, theDate));
	}

	@Test
	void resetReleasesAndCloseEndsTheManager() {
		AbstractTokenContext theContext = context("anna", HOUR, "E");
		theContext.lock();
		this.manager.reset();
		// After reset the old context's tokens can no longer be read, and the key is free for a
		// new context.
		assertThrows(IllegalStateException.class, () -> theContext.getTokens("E"));
		assertEquals(1, context("bert", HOUR, "E").lock().size());
		this.manager.close();
		// After close, every further lock attempt throws IllegalStateException.
		assertThrows(IllegalStateException.class, context("carl", HOUR, "E")::lock);
	}
}
