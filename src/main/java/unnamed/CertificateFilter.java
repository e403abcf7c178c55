/*
 * A single method that takes and returns an X509Certificate, letting certificate handling be
 * plugged in.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateFilter {
    X509Certificate filterCertificate(X509Certificate x509Certificate);
}
