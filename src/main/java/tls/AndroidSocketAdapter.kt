/*
 * Adapts Android's platform SSLSockets API to SocketAdapter. It recognises sockets the platform
 * can handle, writes the ALPN protocol list into a socket and reads back the negotiated protocol.
 * No state is kept between calls.
 */
package tls

import android.net.ssl.SSLSockets
import android.os.Build
import app.util2.SslSocketHelper
import common.ProtocolUtils
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter backed by [android.net.ssl.SSLSockets], which only exists from Android 10 (API 29)
 * on; [isAvailable] checks for that.
 */
internal class AndroidSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean =
    SSLSockets.isSupportedSocket(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    // The platform reports null before a protocol is chosen and an empty string when none was
    // negotiated, and both come out as null here.
    return when (protocol) {
      null, "" -> null
      else -> protocol
    }
  }

  override fun isAvailable(): Boolean = ProtocolUtils.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    try {
      SslSocketHelper.configure(sslSocket)

      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = ProtocolUtils.alpnProtocolNames(protocols).toTypedArray()
      // The edited parameters apply to the socket only once they are assigned back.
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Rethrown as IOException so that callers handling I/O failures also catch it.
      throw IOException("Android internal error", iae)
    }
  }
}
