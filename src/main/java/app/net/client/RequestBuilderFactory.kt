package app.net.client

import app.network.ApiRequestBuilder

object RequestBuilderFactory {
    /**
     * Every call returns a new builder, so state is not shared between requests.
     */
    fun newBuilder(): RequestBuilder = ApiRequestBuilder.create()
}
