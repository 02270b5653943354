/*
 * Common type for the leaves and nodes of a Lisp-syntax tree.
 */
package ixsaro.persistence.lispsyntax;

public interface LispExpression {
}
