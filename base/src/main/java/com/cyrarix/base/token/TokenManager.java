package com.cyrarix.base.token;

import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.base.token.manage.Token;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * Interface realizing the management of {@link Token}s.
 * 
 */
public interface TokenManager {

	/**
	 * prefix of error messages if Tokens were acquired twice. 
	 */
	public static final String ERROR_CONTEXT_ALREADY_ACQUIRED = "contextAlreadyAcquired";

	/**
	 * Acquire {@link Token}s for a {@link AbstractTokenContext}.
	 * 
	 * @return the {@link Set set} of acquired {@link Token}s, never <code>null</code>.
	 * @throws IllegalArgumentException
	 *             if the same {@link AbstractTokenContext token context} was passed which was used
	 *             in one of the previous {@link #acquireTokens(AbstractTokenContext)} calls
	 */
	public Set<Token> acquireTokens(AbstractTokenContext context);
	
	/**
	 * Release the {@link Token tokens} of the given {@link AbstractTokenContext}.
	 */
	public void releaseTokens(AbstractTokenContext context);
	
	/**
	 * Extend the lock time of a {@link Token}.
	 * 
	 * If this is an exclusive lock, every other possible lock has to wait untill the {@link Token}s
	 * are no more hold by this {@link AbstractTokenContext}.
	 * 
	 * @param newExpiryDate
	 *            the new date until which the call ensures that the lock will at least exist.
	 * 
	 * @return whether the renew was successful
	 */
	public boolean renewTokens(AbstractTokenContext context, Date newExpiryDate);

	/**
	 * Get all {@link AbstractTokenContext}s which are registered against this {@link TokenManager}.
	 * 
	 * @return all contexts. 
	 */
	public Collection<? extends AbstractTokenContext> getAllRegisteredContexts();
	
	/**
	 * Shutdown this {@link TokenManager}.
	 * 
	 * As a result will this {@link TokenManager} not be usable anymore and callers should accept
	 * that this might result in exceptions.
	 */
	public void close();
	
	/**
	 * Delete all acquired tokens and reset this manager to its initial state
	 */
	public void reset();
}
