// Replacement of com.lxj.xpopup's popup options, written from the app's callers: what XPopup.Builder
// hands to the popup given to asCustom.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean isCenterHorizontal;
    public int offsetY;
}
