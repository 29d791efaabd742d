package com.telnerel.peiyou.ui.smoment.bean;

/**
 * A fixed row of a template (type 12); it carries no value.
 */
public class MbKXBean extends MbBaseBean {
}
