package com.telnerel.peiyou.model.bean.home;

/**
 * 收藏的课程: the same course card as JingPinIndex, under the name the collection list binds.
 */
public class HomeItemBean extends JingPinIndex {
}
