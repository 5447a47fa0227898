/*
 * Logs s as an error under tag; a null s becomes an empty string.
 */
package app.log

fun Any.loge(tag:String, s: String?){
    Logger.e(tag, s?:"")
}
