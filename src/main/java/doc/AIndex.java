/*
 * Declares an empty public class in package doc, with no members.
 */
package doc;

public class AIndex {

}
