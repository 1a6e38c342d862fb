package com.cyrarix.mig.html;

import com.cyrarix.mig.html.layout.LayoutComponent;

/**
 * Builds the list that a component shows from the component's model.
 */
public interface ListModelBuilder {

	/**
	 * The list of the given model.
	 */
	Object getModel(Object aModel, LayoutComponent aComponent);

	/**
	 * Whether a list can be built of the given model.
	 */
	boolean supportsModel(Object aModel, LayoutComponent aComponent);

	/**
	 * The model that the given list element belongs to.
	 */
	Object retrieveModelFromListElement(LayoutComponent aComponent, Object anElement);

	/**
	 * Whether the given object can be an element of the list.
	 */
	boolean supportsListElement(LayoutComponent aComponent, Object anObject);
}
