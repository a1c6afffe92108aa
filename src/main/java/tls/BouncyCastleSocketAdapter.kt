/*
 * Adapts sockets from the Bouncy Castle JSSE provider to SocketAdapter. ALPN names go in through
 * the provider's own parameter object, the negotiated protocol is read from BCSSLSocket, and
 * isAvailable defers to BouncyCastleAvailability. The companion holds one shared factory instance.
 */
package tls

import common.ProtocolUtils
import platform.BouncyCastleAvailability
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean =
    false

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast throws ClassCastException for any socket that is not a BCSSLSocket. A null or empty
    // result both map to null.
    val protocol = (sslSocket as BCSSLSocket).applicationProtocol

    return when (protocol) {
      null, "" -> null
      else -> protocol
    }
  }

  override fun isAvailable(): Boolean =
    BouncyCastleAvailability.isSupported

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    if (!isSupported(sslSocket)) return

    val sslParameters = (sslSocket as BCSSLSocket).parameters
    sslParameters.applicationProtocols = ProtocolUtils.alpnProtocolNames(protocols).toTypedArray()
    sslSocket.parameters = sslParameters
  }

  companion object {
    @JvmField
    val factory: BouncyCastleAdapterFactory = BouncyCastleAdapterFactory()
  }
}
