/*
 * Empty class with no fields, methods or declared supertype.
 */
package net.brasarex.fragment;

public class BaseHomeFragment{
}
