package com.cyrarix.layout;

import com.cyrarix.basic.util.ResKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the classes that hold the {@link ResKey}s of a package.
 */
public abstract class I18NConstantsBase {

	/**
	 * Sets each static {@link ResKey} field of the given class to the key
	 * <code>class name.field name</code>.
	 */
	protected static void initConstants(Class<?> aClass) {
		for (Field theField : aClass.getDeclaredFields()) {
			if (theField.getType() == ResKey.class && Modifier.isStatic(theField.getModifiers())) {
				try {
					theField.set(null, new ResKey(aClass.getName() + '.' + theField.getName()));
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}
}
