/*
 * Empty marker interface with no members for a type to implement.
 */
package com.landafen.media.tools.utils;

public interface UnProguard {
}
