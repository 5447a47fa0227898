/*
 * Runs the callback that matches the Resource's Loading, Success or Error subtype, with the
 * resource as receiver. A null callback or any other subtype does nothing.
 */
package app.resource

import com.daltato.data.protocol.Resource

fun Resource<*>.handleResource(
    somethingLoading: (Resource.Loading.() -> Unit)? = null,
    somethingSuccess: (Resource.Success<*>.() -> Unit)? = null,
    somethingError: (Resource.Error.() -> Unit)? = null) {

  when (this) {
    is Resource.Loading -> {
      somethingLoading?.invoke(this)
    }
    is Resource.Success<*> -> {
      somethingSuccess?.invoke(this)
    }
    is Resource.Error -> {
      somethingError?.invoke(this)
    }
    else -> {
    }
  }
}
