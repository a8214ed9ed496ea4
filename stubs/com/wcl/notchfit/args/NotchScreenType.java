// Replacement for the notch library's screen types.
package com.wcl.notchfit.args;

public enum NotchScreenType {
    FULL_SCREEN
}
