// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup, a popup library not served by the
// registries reached here): only the options the app sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
}
