package com.lc.minigo.util;

/**
 * One value that a ValueParser reads or writes.
 */
public class Value {
}
