/*
 * Static helpers for dressing up forms and navigation menus: one appends a red asterisk to input
 * hints, the other walks a menu and its first-level submenus and assigns asset fonts through
 * FontUtility.
 */
package com.mitalio.platform.utils;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class ViewUtils {

    public static void showEditTextsAsMandatory(TextInputLayout... editTexts) {
        for (TextInputLayout et : editTexts) {
            // The hint is rebuilt as HTML, so markup characters in the label are parsed too, and
            // each call appends another marker, so two calls on one field show two asterisks.
            et.setHint(Html.fromHtml(et.getHint().toString() + "<font color=\"#ff0000\">* " + "</font>"));
        }
    }

    public static void addCustomFontToNavigationViewItem(Context context, Menu m) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            // Only one level of nesting is visited, and submenu items get the regular font even
            // under the bold headers.
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    FontUtility.applyFontToMenuItem(context, subMenuItem, "font/Helvetica.ttf");
                }
            }

            // items 5000 and 5001 are group headers and get the bold font
            if (mi.getItemId() == 5000 || mi.getItemId() == 5001) {
                FontUtility.applyFontToMenuItemGroup(context, mi, "font/Helvetica_bold.ttf");
            } else
                FontUtility.applyFontToMenuItem(context, mi, "font/Helvetica.ttf");
        }
    }
}
