// Replacement of com.lxj.xpopup's PopupAnimation, written from the app's callers: how a popup comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** 从中心放大并渐显 */
    ScaleAlphaFromCenter
}
