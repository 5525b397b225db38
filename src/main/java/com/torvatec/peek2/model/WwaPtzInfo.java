/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.torvatec.peek2.model;

public class WwaPtzInfo {
}
