/*
 * The three actions a screen's progress dialog can be told to take.
 */
package com.evrabex.epaper.utils;

public enum LoaderState {
    SHOW_PROGRESS, DISMISS_PROGRSS, DISMISS_PROGRSS_AND_SHOW_TOAST
}
