/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package net.brasarex.bean;

public class IntentionUserReaderBean {
}
