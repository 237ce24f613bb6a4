/*
 * Stand-in for androidx.navigation.NavInflater (androidx.navigation, which no registry here
 * serves): reads a res/navigation graph. Attributes are matched by name, so their namespace
 * (android: or app:) does not matter.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

final class NavInflater {
    private NavInflater() {
    }

    /**
     * Root <navigation android:id app:startDestination>; its children are destinations
     * (<fragment android:id android:name android:label>, nested <navigation>) with <action
     * android:id app:destination app:popUpTo app:popUpToInclusive app:launchSingleTop/> and
     * <argument android:name app:argType android:defaultValue/>; an <action> directly under a
     * <navigation> is global to that graph.
     */
    static NavGraph inflate(Context context, int graphResId) {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        // The element open at each depth: a NavDestination, a NavAction or null for anything else.
        ArrayList<Object> open = new ArrayList<>();
        NavGraph root = null;
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.END_TAG) {
                    open.remove(open.size() - 1);
                    continue;
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                Object parent = open.isEmpty() ? null : open.get(open.size() - 1);
                String tag = parser.getName();
                Object element = null;
                if ("navigation".equals(tag) && (root == null || parent instanceof NavGraph)) {
                    NavGraph graph = new NavGraph((NavGraph) parent);
                    readDestination(context, parser, graph);
                    if (root == null) {
                        root = graph;
                    } else {
                        ((NavGraph) parent).addDestination(graph);
                    }
                    element = graph;
                } else if ("action".equals(tag) && parent instanceof NavDestination) {
                    NavDestination.NavAction action = new NavDestination.NavAction();
                    int actionId = readAction(parser, action);
                    ((NavDestination) parent).putAction(actionId, action);
                    element = action;
                } else if ("argument".equals(tag)) {
                    // An <argument> is read only directly under a destination or graph, so one
                    // inside an <action> is dropped here, while the library keeps it as a default
                    // argument of that action.
                    if (parent instanceof NavDestination) {
                        readArgument(parser, ((NavDestination) parent).mDefaultArguments);
                    }
                } else if (parent instanceof NavGraph && !"deepLink".equals(tag) && !"include".equals(tag)) {
                    // Only tags other than deepLink and include reach here: both of those are
                    // skipped here together with everything inside them, while the library adds
                    // deep links to the destination and inflates an included graph as a nested
                    // graph.
                    NavDestination destination = new NavDestination((NavGraph) parent);
                    readDestination(context, parser, destination);
                    ((NavGraph) parent).addDestination(destination);
                    element = destination;
                }
                open.add(element);
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + res.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
        if (root == null) {
            throw new IllegalArgumentException("No <navigation> in " + res.getResourceName(graphResId));
        }
        return root;
    }

    private static void readDestination(Context context, XmlResourceParser parser, NavDestination destination) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("id".equals(name)) {
                destination.mId = parser.getAttributeResourceValue(i, 0);
            } else if ("name".equals(name)) {
                String className = parser.getAttributeValue(i);
                destination.mClassName = className.startsWith(".") ? context.getPackageName() + className : className;
            } else if ("label".equals(name)) {
                int labelRes = parser.getAttributeResourceValue(i, 0);
                destination.mLabel = labelRes != 0 ? context.getString(labelRes) : parser.getAttributeValue(i);
            } else if ("startDestination".equals(name) && destination instanceof NavGraph) {
                ((NavGraph) destination).mStartDestId = parser.getAttributeResourceValue(i, 0);
            }
        }
    }

    private static int readAction(XmlResourceParser parser, NavDestination.NavAction action) {
        int actionId = 0;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("id".equals(name)) {
                actionId = parser.getAttributeResourceValue(i, 0);
            } else if ("destination".equals(name)) {
                action.destinationId = parser.getAttributeResourceValue(i, 0);
            } else if ("popUpTo".equals(name)) {
                action.popUpTo = parser.getAttributeResourceValue(i, 0);
            } else if ("popUpToInclusive".equals(name)) {
                action.popUpToInclusive = parser.getAttributeBooleanValue(i, false);
            } else if ("launchSingleTop".equals(name)) {
                action.launchSingleTop = parser.getAttributeBooleanValue(i, false);
            }
        }
        return actionId;
    }

    /** Puts an argument's android:defaultValue, typed by app:argType, into the defaults. */
    private static void readArgument(XmlResourceParser parser, Bundle defaults) {
        String argName = null;
        String argType = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("name".equals(name)) {
                argName = parser.getAttributeValue(i);
            } else if ("argType".equals(name)) {
                argType = parser.getAttributeValue(i);
            } else if ("defaultValue".equals(name)) {
                value = parser.getAttributeValue(i);
            }
        }
        if (argName == null || value == null) {
            return;
        }
        if ("integer".equals(argType)) {
            defaults.putInt(argName, Integer.parseInt(value));
        } else if ("long".equals(argType)) {
            defaults.putLong(argName, Long.parseLong(value.endsWith("L") ? value.substring(0, value.length() - 1) : value));
        } else if ("float".equals(argType)) {
            defaults.putFloat(argName, Float.parseFloat(value));
        } else if ("boolean".equals(argType)) {
            defaults.putBoolean(argName, Boolean.parseBoolean(value));
        } else {
            // A missing or unlisted app:argType stores the default as a String here, while the
            // library infers the type from the value and also supports other types such as
            // reference.
            defaults.putString(argName, "@null".equals(value) ? null : value);
        }
    }
}
