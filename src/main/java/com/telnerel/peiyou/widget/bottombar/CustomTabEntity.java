package com.telnerel.peiyou.widget.bottombar;

/**
 * One tab of the BottomBar: its title and its icon when selected and when not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
