/*
 * Checked exception raised when a token type has no recorded declaration; evaluateDeclaration
 * passes the type as the message, and the token scheme handler wraps it in a SAXException.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

class TokenSchemeNotDeclaredException extends Exception {

    public TokenSchemeNotDeclaredException() {
        super();
    }
    
    public TokenSchemeNotDeclaredException(String someMessage, Throwable someCause) {
        super(someMessage, someCause);
    }
    
    public TokenSchemeNotDeclaredException(String someMessage) {
        super(someMessage);
    }
    
    public TokenSchemeNotDeclaredException(Throwable someCause) {
        super(someCause);
    }
}
