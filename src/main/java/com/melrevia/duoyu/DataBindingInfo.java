/*
 * Declares an empty public class that has no members or behavior.
 */
package com.melrevia.duoyu;

public class DataBindingInfo {
}
