/*
 * Holds resource keys for the token admin screen; initConstants assigns them in the static
 * initializer when the class loads.
 */
package com.cyrarix.base.token.gui;

import com.cyrarix.basic.util.ResKey;
import com.cyrarix.layout.I18NConstantsBase;

public class I18NConstants extends I18NConstantsBase {
	
	static{
		initConstants(I18NConstants.class);
	}
	
	public static ResKey TOKENS_ALREADY_RELEASED;
}
