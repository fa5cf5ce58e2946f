/*
 * Empty class with no fields, methods or behaviour.
 */
package net.brasarex.activity;

public class JHHtmlActivity {
}
