package com.obsavio.iwater.base.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * -TActivityScope 解释一样
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TFragmentScope {
}
