package com.telnerel.peiyou.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * App-wide: one instance per ApiComponent, shared by every page.
 */
@Scope
@Retention(RUNTIME)
public @interface GlobalApis {
}
