package com.cyrarix.base.token.manage;

import com.cyrarix.base.token.TokenManager;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The {@link Token}s one user holds for one purpose, by lock type: <code>"E"</code> exclusive,
 * <code>"L"</code> local, <code>"S"</code> shared. It is init until it acquires its tokens, and
 * released after.
 */
public abstract class AbstractTokenContext {

	/**
	 * The lock types.
	 */
	static final String[] LOCK_TYPES = { "E", "L", "S" };

	enum State {
		INIT, ACQUIRED, RELEASED
	}

	private static TokenManager tokenManager;

	private final String name;

	private final String userID;

	private Date expiryDate;

	State state = State.INIT;

	private final Map<String, Set<Token>> tokens = new HashMap<>();

	/**
	 * Creates a {@link AbstractTokenContext} with no tokens.
	 */
	protected AbstractTokenContext(String aName, String aUserID, Date anExpiryDate) {
		this.name = aName;
		this.userID = aUserID;
		this.expiryDate = anExpiryDate;
	}

	/**
	 * Creates the application's {@link TokenManager}, which all contexts use from then on.
	 */
	public static synchronized TokenManager setupTokenManager() {
		tokenManager = new DefaultTokenManager();
		return tokenManager;
	}

	/**
	 * All contexts registered against the application's {@link TokenManager}.
	 */
	public static Collection<? extends AbstractTokenContext> getAllRegisteredTokenContexts() {
		return tokenManager.getAllRegisteredContexts();
	}

	/**
	 * Adds a token of the given lock type on the given key; it is acquired by {@link #lock()}.
	 */
	public void addToken(String aLockType, String aKey) {
		this.tokens.computeIfAbsent(aLockType, theType -> new LinkedHashSet<>()).add(new Token(aKey));
	}

	/**
	 * Acquires the tokens of this context.
	 * 
	 * @return the acquired tokens, empty when another context blocks them.
	 * @see TokenManager#acquireTokens(AbstractTokenContext)
	 */
	public Set<Token> lock() {
		return tokenManager.acquireTokens(this);
	}

	/**
	 * Releases the tokens of this context.
	 */
	public void unlock() {
		tokenManager.releaseTokens(this);
	}

	/**
	 * The tokens of the given lock type.
	 * 
	 * @throws IllegalStateException
	 *         if this context is released
	 */
	public Set<Token> getTokens(String aLockType) {
		if (this.state == State.RELEASED) {
			throw new IllegalStateException("Tokens of " + this.name + " are released");
		}
		return this.tokens.getOrDefault(aLockType, Set.of());
	}

	/**
	 * The name of this context.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * The id of the user of this context.
	 */
	public String getUserID() {
		return this.userID;
	}

	/**
	 * The date until which the tokens are held.
	 */
	public Date getExpiryDate() {
		return this.expiryDate;
	}

	void setExpiryDate(Date aDate) {
		this.expiryDate = aDate;
	}

	/**
	 * Whether the tokens are not yet acquired.
	 */
	public boolean isStateInit() {
		return this.state == State.INIT;
	}

	/**
	 * Whether the tokens are acquired.
	 */
	public boolean isStateAcquired() {
		return this.state == State.ACQUIRED;
	}
}
