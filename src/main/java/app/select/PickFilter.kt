/*
 * Pick check whose default implementation refuses every candidate by returning false.
 */
package app.select

interface PickFilter {
    fun canPick(pickData:PickFilter):Boolean=false
}
