/*
 * An empty class with no fields, methods or behaviour.
 */
package com.oblatia.cantonese2.ui.bean;

public class WeatherBean {
}
