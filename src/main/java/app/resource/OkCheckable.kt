/*
 * Declares an isOK success check and nullable getData for typed results.
 */
package app.resource

interface OkCheckable<T> {

  fun isOK(): Boolean

  fun getData(): T?
}
