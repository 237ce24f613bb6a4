/*
 * Empty interface; implementing it adds no methods or constants.
 */
package com.zenlabex.luminous.utils;

public interface API {
}
