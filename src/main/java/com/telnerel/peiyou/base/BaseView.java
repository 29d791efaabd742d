package com.telnerel.peiyou.base;

/**
 * What a presenter talks to. Each page's Contract.View extends it with its own callbacks.
 */
public interface BaseView {
}
