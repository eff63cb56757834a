/*
 * Declares an empty class with no members.
 */
package com.bramevia.mahabharataquiz.commons;

public class Constants {
}
