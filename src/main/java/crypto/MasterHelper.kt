package crypto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts request bodies and decrypts response data for the hosts the interceptors name
 * (AES-GCM). The text form is Base64 of the 12-byte IV followed by the cipher text. The key is
 * made once per process; the service's own key is not part of this code.
 */
object MasterHelper {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    /**
     * The key is made on first use and held only in memory, so text encrypted before a restart no
     * longer decrypts.
     */
    private val key: SecretKey by lazy {
        KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
    }
    private val random = SecureRandom()

    /** The encrypted form of [plain]; a failure throws, so the caller fails the request. */
    fun encrypt(plain: String): String {
        // A fresh random IV per message, as GCM must not reuse an IV with the same key.
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // For example, 10 plain bytes give 12 IV bytes, 10 cipher bytes and a 16-byte tag, 38
        // bytes before Base64.
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The plain text [encrypted] was made from, or null when it is not this cipher's output. */
    fun decrypt(encrypted: String?): String? {
        encrypted ?: return null
        return try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first 12 bytes are the IV, and the rest is cipher text followed by the tag.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
