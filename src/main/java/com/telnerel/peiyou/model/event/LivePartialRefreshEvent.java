package com.telnerel.peiyou.model.event;

/**
 * Desc: 直播课表页面脏数据事件
 */
public class LivePartialRefreshEvent {
}
