/*
 * Holds an empty base class for services.
 */
package com.elneto.esh.base;

public class BaseService{
}
