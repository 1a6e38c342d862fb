/*
 * Keeps the acquired token contexts in an in-memory set. An acquisition checks the new context
 * against every registered context that has not yet expired; if there is no conflict, the context
 * is marked acquired and registered. Release removes a context, and renew works only for
 * registered contexts. Every method is synchronized on the manager, and after close each method
 * that calls checkOpen throws.
 */
package com.cyrarix.base.token.manage;

import com.cyrarix.base.token.TokenManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@link TokenManager} that holds the registered contexts in memory. A key held by another
 * registered, unexpired context blocks an acquisition, unless both hold it shared.
 */
class DefaultTokenManager implements TokenManager {

	/**
	 * Expired contexts stay in this set until they are released or reset, but acquireTokens does
	 * not check against them.
	 */
	private final Set<AbstractTokenContext> registered = new LinkedHashSet<>();

	private boolean closed;

	@Override
	public synchronized Set<Token> acquireTokens(AbstractTokenContext aContext) {
		checkOpen();
		// A context acquires at most once; a released one is not INIT either, so it cannot acquire
		// again.
		if (!aContext.isStateInit()) {
			throw new IllegalArgumentException(ERROR_CONTEXT_ALREADY_ACQUIRED + ": " + aContext.getName());
		}
		Date theNow = new Date();
		for (AbstractTokenContext theOther : this.registered) {
			if (theOther.getExpiryDate().after(theNow) && conflicts(aContext, theOther)) {
				// On a conflict the context stays INIT and unregistered, so the caller can try
				// again later.
				return Set.of();
			}
		}
		Set<Token> theResult = new LinkedHashSet<>();
		for (String theType : AbstractTokenContext.LOCK_TYPES) {
			theResult.addAll(aContext.getTokens(theType));
		}
		aContext.state = AbstractTokenContext.State.ACQUIRED;
		this.registered.add(aContext);
		return theResult;
	}

	/**
	 * Any key held by both contexts conflicts under every pair of lock types except shared with
	 * shared: "a" held exclusive and "a" held shared conflict, while two shared holds of "a" do
	 * not.
	 */
	private static boolean conflicts(AbstractTokenContext aContext, AbstractTokenContext anOther) {
		for (String theType : AbstractTokenContext.LOCK_TYPES) {
			for (String theOtherType : AbstractTokenContext.LOCK_TYPES) {
				boolean bothShared = "S".equals(theType) && "S".equals(theOtherType);
				if (!bothShared && !Collections.disjoint(aContext.getTokens(theType), anOther.getTokens(theOtherType))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public synchronized void releaseTokens(AbstractTokenContext aContext) {
		checkOpen();
		// A context that was never registered is still marked released.
		this.registered.remove(aContext);
		aContext.state = AbstractTokenContext.State.RELEASED;
	}

	@Override
	public synchronized boolean renewTokens(AbstractTokenContext aContext, Date aNewExpiryDate) {
		checkOpen();
		if (!this.registered.contains(aContext)) {
			return false;
		}
		aContext.setExpiryDate(aNewExpiryDate);
		return true;
	}

	@Override
	public synchronized Collection<? extends AbstractTokenContext> getAllRegisteredContexts() {
		checkOpen();
		return new ArrayList<>(this.registered);
	}

	@Override
	public synchronized void close() {
		// reset runs before closed is set, because it calls checkOpen; a second close therefore
		// throws.
		reset();
		this.closed = true;
	}

	@Override
	public synchronized void reset() {
		checkOpen();
		// Once released, these contexts throw from getTokens.
		for (AbstractTokenContext theContext : this.registered) {
			theContext.state = AbstractTokenContext.State.RELEASED;
		}
		this.registered.clear();
	}

	private void checkOpen() {
		if (this.closed) {
			throw new IllegalStateException("TokenManager is closed");
		}
	}
}
