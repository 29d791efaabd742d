package com.telnerel.peiyou.model.event;

/**
 * Desc: 切换侧边栏
 */

public class ToggleDrawerEvent {

}
