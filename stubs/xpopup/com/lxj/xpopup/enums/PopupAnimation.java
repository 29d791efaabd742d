/*
 * Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums), which no registry here serves: the show animation a
 * builder asks for. The stand-in's popups appear without animation.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
