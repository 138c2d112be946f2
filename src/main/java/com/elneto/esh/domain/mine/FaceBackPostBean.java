/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.elneto.esh.domain.mine;

public class FaceBackPostBean {
}
