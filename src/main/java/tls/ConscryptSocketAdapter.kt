/*
 * Adapts Conscrypt sockets to SocketAdapter through Conscrypt's static helpers, checking each
 * socket with Conscrypt.isConscrypt before acting on it. isAvailable defers to
 * ConscryptAvailability, and the companion holds one shared factory.
 */
package tls

import common.ProtocolUtils
import platform.ConscryptAvailability
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean =
    Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // A socket that is not a Conscrypt socket yields null rather than an error.
    if (!isSupported(sslSocket)) {
      return null
    }

    return Conscrypt.getApplicationProtocol(sslSocket)
  }

  override fun isAvailable(): Boolean =
    ConscryptAvailability.isSupported

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    // Sockets from other providers are left untouched, so neither session tickets nor ALPN get set
    // on them.
    if (!isSupported(sslSocket)) {
      return
    }
    Conscrypt.setUseSessionTickets(sslSocket, true)
    Conscrypt.setApplicationProtocols(sslSocket, ProtocolUtils.alpnProtocolNames(protocols).toTypedArray())
  }

  companion object {
    @JvmField
    val factory: ConscryptAdapterFactory = ConscryptAdapterFactory()
  }
}
