package com.cyrarix.basic.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The modules that must be started before the annotated service. Each has a static
 * <code>INSTANCE</code>.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceDependencies {

	/**
	 * The classes of the {@link ConfiguredModule}s to start first.
	 */
	Class<?>[] value();
}
