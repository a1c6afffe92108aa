/*
 * Validates a server certificate chain for a hostname through X509TrustManagerExtensions and
 * returns the chain that check yields, turning a trust failure into SSLPeerUnverifiedException.
 * Two instances are equal only when they wrap the very same trust manager object, and the hash
 * follows that identity.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import com.google.android.gms.internal.measurement.V1_2
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerChainCleaner(
  val trustManager: X509TrustManager,
  val extensions: X509TrustManagerExtensions
) : V1_2() {

  @Suppress("UNCHECKED_CAST")
  override fun e(hostname: String, chain: List<Certificate>): List<X509Certificate> {
    val chainArray = (chain as List<X509Certificate>).toTypedArray()
    try {
      return extensions.checkServerTrusted(chainArray, "RSA", hostname)
    } catch (ce: CertificateException) {
      // The original CertificateException stays reachable as the cause.
      val ssle = SSLPeerUnverifiedException(ce.message)
      ssle.initCause(ce)
      throw ssle
    }
  }

  override fun equals(other: Any?): Boolean {
    return other is TrustManagerChainCleaner &&
        other.trustManager === this.trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
