/*
 * Declares an empty, package-private interface with no methods.
 */
package com.mitalio.platform.permissions;

interface BasePermissionsListener {
}
