package dns

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Remembers the addresses a host name resolved to for a while, so repeated requests to the same
 * host skip the resolver.
 */
object DnsCache {

    /**
     * 60 seconds; an entry older than this is resolved again.
     */
    private const val TTL_MILLIS = 60_000L

    private class Entry(val addresses: List<InetAddress>, val time: Long)

    private val entries = HashMap<String, Entry>()

    /**
     * The addresses of [host], from the cache while they are fresh, else resolved and cached;
     * null when the host cannot be resolved, so the caller falls back to its own resolver.
     */
    @Synchronized
    fun lookup(host: String): List<InetAddress>? {
        /**
         * The lock is held while resolving, so lookups for other hosts wait on a slow one.
         */
        val now = System.currentTimeMillis()
        entries[host]?.let { if (now - it.time < TTL_MILLIS) return it.addresses }
        return try {
            InetAddress.getAllByName(host).toList().also { entries[host] = Entry(it, now) }
        } catch (e: UnknownHostException) {
            // A failed lookup drops any old entry, so the next call tries the resolver again.
            entries.remove(host)
            null
        }
    }
}
