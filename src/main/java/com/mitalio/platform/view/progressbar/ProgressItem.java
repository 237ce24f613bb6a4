/*
 * One bar segment: its width as a percentage and a colour resource id.
 */
package com.mitalio.platform.view.progressbar;

public class ProgressItem {
    public float progressItemPercentage;
    public int color;
}
