/*
 * Declares an empty class with no fields or methods.
 */
package com.elneto.esh.domain.workorder;

public class ExpressOrder {
}
