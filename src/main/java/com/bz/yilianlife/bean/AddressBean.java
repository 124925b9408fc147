/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.bz.yilianlife.bean;

public class AddressBean {
}
