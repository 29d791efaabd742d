package com.telnerel.peiyou.model.event;

/**
 * Desc: 动态发表事件
 */
public class MomentAddEvent {
}
