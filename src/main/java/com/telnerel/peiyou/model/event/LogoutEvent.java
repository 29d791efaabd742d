package com.telnerel.peiyou.model.event;

/**
 * Desc: 登出
 */
public class LogoutEvent {
}
