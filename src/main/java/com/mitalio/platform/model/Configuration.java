/*
 * Declares an empty model class with no fields or methods.
 */
package com.mitalio.platform.model;

public class Configuration {
}
