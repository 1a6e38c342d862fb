package com.cyrarix.base.token.gui;

import com.cyrarix.base.services.simpleajax.AJAXCommandHandler;
import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.base.token.manage.Token;
import com.cyrarix.basic.Logger;
import com.cyrarix.basic.config.ConfigurationException;
import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.knowledge.wrap.person.Person;
import com.cyrarix.knowledge.wrap.person.PersonManager;
import com.cyrarix.layout.DisplayContext;
import com.cyrarix.layout.ReadOnlyAccessor;
import com.cyrarix.layout.table.component.MarkerUtils;
import com.cyrarix.layout.table.component.TableComponent;
import com.cyrarix.mig.html.ListModelBuilder;
import com.cyrarix.mig.html.layout.LayoutComponent;
import com.cyrarix.tool.boundsec.HandlerResult;
import com.cyrarix.tool.boundsec.simple.SimpleBoundCommandGroup;
import com.cyrarix.util.Resources;
import com.cyrarix.util.TLContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Can show all current registered {@link AbstractTokenContext}s.
 * 
 * It also allows to remove them, this should only be done in special admin cases
 * 
 * 
 */
public class TokenContextAdminComponent extends TableComponent {

	/**
	 *  the name of a {@link AbstractTokenContext}.
	 */
	protected static String NAME = "name";

	/**
	 * The technical id of a {@link AbstractTokenContext}.
	 */
	protected static String USERID = "userID";
	
	/**
	 * The name of  the person connected to this {@link AbstractTokenContext}.
	 */
	protected static String USERNAME = "username";
	
	/**
	 * The date of expiration of a {@link AbstractTokenContext}.
	 */
	protected static String EXPIRES = "expires";
	
	/**
	 * Default Constructor as needed by ComponentFactory
	 */
	public TokenContextAdminComponent(InstantiationContext context, TableComponent.Config aAttr) throws ConfigurationException {
		super(context, aAttr);
	}

	/** 
	 * @see com.cyrarix.layout.table.component.TableComponent#registerCommands()
	 */
	@Override
	protected void registerCommands() {
		super.registerCommands();
		// These names must match RefreshCommand.COMMAND_NAME and
		// DeleteTokenContextCommand.COMMAND.
		this.registerCommandHandler("refreshTokenContext");
		this.registerCommandHandler("deleteTokenContext", true);
	}
	
	/**
	 * {@link TokenContextAdminComponent} can display {@link AbstractTokenContext}s of a
	 * {@link AbstractTokenManager}.
	 * 
	 * These can have some information which this {@link Accessor} provides by transmitting it to
	 * the table.
	 */
	public static class TokenContextAccessor extends ReadOnlyAccessor<Object> {

		@Override
		public Object getValue(Object anObject, String aKey) {
			AbstractTokenContext theTarget;
			if (anObject instanceof AbstractTokenContext) {
				theTarget = (AbstractTokenContext) anObject;
				if (NAME.equals(aKey)) {
					return theTarget.getName();
				} else if (USERID.equals(aKey)) {
					return theTarget.getUserID();
				} else if (USERNAME.equals(aKey)) {
					String theUsername;
					String id = theTarget.getUserID();
					// The user ID is looked up as a person name. Contexts with no matching person
					// are shown as "System: " followed by the ID.
					Person thePerson = PersonManager.getManager().getPersonByName(id);
					if (thePerson != null) {
						theUsername = thePerson.getUser().getUserName() + " ("
								+ thePerson.getNameAs_LastTitleFirst(false) + ')';
					} else {
						theUsername = "System: " + id;
					}
					return theUsername;
				} else if (EXPIRES.equals(aKey)) {
					return theTarget.getExpiryDate();
				} else if ("exclusive".equals(aKey)) {
					// The column keys "exclusive", "local" and "shared" select tokens by the type
					// letters "E", "L" and "S".
					return this.getTokenStringValue(theTarget, "E");
				} else if ("local".equals(aKey)) {
					return this.getTokenStringValue(theTarget, "L");
				} else if ("shared".equals(aKey)) {
					return this.getTokenStringValue(theTarget, "S");
				}
			}
			// Unknown keys and objects that are not token contexts give null.
			return null;
		}
		
		/**
		 * This method returns the list of tokens in one string.
		 * 
		 * A <code>String</code> with all token names of the passed token type separated by spaces.
		 * No space is used for an empty {@link Set}.
		 */
		private String getTokenStringValue(AbstractTokenContext tcx, String tokenType) {
			// A context that is neither initialized nor acquired has released its tokens, so the
			// message is shown instead of reading them.
			if (!tcx.isStateInit() && !tcx.isStateAcquired()){
				return alreadyReleasedMessage();
			}
			Set<Token> theTokens;
			// The state can change after the check above. A concurrent reset makes getTokens
			// throw, and that case is shown the same way.
			try {
				theTokens = tcx.getTokens(tokenType);
			} catch (IllegalStateException e) {
				// concurrently reset();
				return alreadyReleasedMessage();
			}
			// For example, tokens "a" and "b" give "a b", with the trailing space removed. A
			// single token skips the builder.
			switch (theTokens.size()) {
				case 0 :
					return "";
				case 1 :
					return theTokens.iterator().next().getKey();
				default :
					StringBuilder theResult = new StringBuilder();
					for (Token theToken : theTokens) {
						theResult.append(theToken.getKey());
						theResult.append(' ');
					}
					/* cut off last space */
					theResult.setLength(theResult.length() - 1);
					return theResult.toString();
			}
			
		}

		private String alreadyReleasedMessage() {
			return Resources.getInstance().getString(I18NConstants.TOKENS_ALREADY_RELEASED);
		}
	}
	
	/**
	 * {@link ListModelBuilder} to create a {@link List} of tokencontexts
	 */
	public static class TokenContextModelBuilder implements ListModelBuilder {

		/**
		 * All known {@link AbstractTokenContext}s.
		 * 
		 * @return all known {@link AbstractTokenContext}s.
		 */
		@Override
		public Object getModel(Object aModel, LayoutComponent aComponent) {
			// A copy, so the table keeps a fixed list while contexts register or leave.
			return new ArrayList(AbstractTokenContext.getAllRegisteredTokenContexts());
		}

		@Override
		public boolean supportsModel(Object aModel, LayoutComponent aComponent) {
			// Null is accepted because the refresh command sets the model to null to rebuild the
			// list.
			return (aModel == null) || aModel instanceof List;
		}

		@Override
		public Object retrieveModelFromListElement(LayoutComponent aComponent, Object aModel) {
			// Selecting a row never yields a model.
			return null;
		}

		@Override
		public boolean supportsListElement(LayoutComponent aComponent, Object anObject) {
			return anObject instanceof AbstractTokenContext;
		}
	}

	/**
	 * The refresh command simply forces a refresh of the list of {@link AbstractTokenContext}s.
	 */
	public static class RefreshCommand extends AJAXCommandHandler {

		/**
		 * Key that identifies this command.
		 */
		public static final String COMMAND_NAME = "refreshTokenContext";

		/**
		 * Constructor as needed by ConfigurationInstance
		 */
		public RefreshCommand(InstantiationContext context, Config config) {
			super(context, config);
		}

		/**
		 * invalidate the model and return {@link HandlerResult#DEFAULT_RESULT}.
		 */
		@Override
		public HandlerResult handleCommand(DisplayContext aContext, LayoutComponent aComponent, Object aModel, Map<String, Object> someArguments) {
			((TokenContextAdminComponent) aComponent).setModel(null);
			// Clearing the model makes the builder fetch the current contexts again. The buttons
			// are invalidated along with the table.
			aComponent.invalidate();
			aComponent.invalidateButtons();
			return HandlerResult.DEFAULT_RESULT;
		}

	}

	/**
	 * Command to forcibly unlock the marked {@link AbstractTokenContext}s.
	 */
	public static class DeleteTokenContextCommand extends RefreshCommand {

		/**
		 * Key that identifies this command.
		 */
		public static final String COMMAND = "deleteTokenContext";

		/**
		 * Constructor as needed by ConfigurationInstance
		 */
		public DeleteTokenContextCommand(InstantiationContext context, Config config) {
			// Unless configured otherwise, this command is placed in the DELETE command group.
			super(context, AJAXCommandHandler.copyAndInitIfGroupNull(config, SimpleBoundCommandGroup.DELETE));
		}

		/** 
		 * @see com.cyrarix.base.token.gui.TokenContextAdminComponent.RefreshCommand#handleCommand(DisplayContext, LayoutComponent, Object, Map)
		 */
		@Override
		public HandlerResult handleCommand(DisplayContext aContext, LayoutComponent aComponent, Object aModel, Map<String, Object> someArguments) {
			AbstractTokenContext theDel;
			// Only rows marked under "delete" are processed.
			Iterator theDels = MarkerUtils.getMarkedObjects(((TableComponent) aComponent), "delete").iterator();
			String username = TLContext.getContext().getCurrentUserName();
			while (theDels.hasNext()) {
				theDel = (AbstractTokenContext) theDels.next();
				// Contexts that are not in the acquired state are skipped. Each unlock is logged
				// with the acting user's name before it happens.
				if (theDel.isStateAcquired()) {
					Logger.warn("TokenContext " + theDel + " was unlocked in admin mode by " + username, this);
					try {
						theDel.unlock();
					} catch (Exception ex) {
						Logger.error("TokenContext " + theDel + " could not be unlocked in admin mode by " + username, ex, DeleteTokenContextCommand.class);
					}
				}
			}
			// The refresh runs after all unlocks, so the table shows the resulting state.
			return super.handleCommand(aContext, aComponent, aModel, someArguments);
		}

		/** 
		 * @see com.cyrarix.layout.basic.CommandHandler#needsConfirm()
		 */
		@Override
		public boolean needsConfirm() {
			// Deleting forcibly unlocks contexts held by others, so the user must confirm first.
			return true;
		}

	}
}
