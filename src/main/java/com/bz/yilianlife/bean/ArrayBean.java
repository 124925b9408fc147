/*
 * Declares a type parameter M but has no fields or methods.
 */
package com.bz.yilianlife.bean;

public class ArrayBean<M> {
}
