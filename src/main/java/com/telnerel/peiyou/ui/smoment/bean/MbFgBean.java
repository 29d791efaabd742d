package com.telnerel.peiyou.ui.smoment.bean;

/**
 * A separator row of a template (type 16); it carries no value.
 */
public class MbFgBean extends MbBaseBean {
}
