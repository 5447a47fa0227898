/*
 * Pairs an image's reassignable path with its fixed, read-only URL.
 */
package com.daltato.bidding.model.entity

class ImageEntity(var path: String = "",
                  val url: String = "")
