/*
 * Declares a public class with no fields, no methods and no supertype beyond Object.
 */
package com.oblatia.cantonese2.ui.adapter;

public class TodayAdapter {
}
