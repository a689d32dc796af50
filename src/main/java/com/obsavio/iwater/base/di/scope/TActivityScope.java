package com.obsavio.iwater.base.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 判断当前是在Activity的生命周期中，不要在Application中使用
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TActivityScope {
}
