/*
 * Qualifier kept at runtime, so two bindings of the same type can be told apart when injected.
 */
package com.obsavio.iwater.base.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SumUrl {
}
