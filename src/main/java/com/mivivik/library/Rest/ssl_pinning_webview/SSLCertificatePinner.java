package com.mivivik.library.Rest.ssl_pinning_webview;

import com.mivivik.library.Variant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.CertificatePinner;

public class SSLCertificatePinner {
    /**
     * Parsed as UTC by isDateValid, using the pattern below; once the clock reaches it, appapi2 is
     * neither pinned nor intercepted.
     */
    private static final String DATE_EXPIRATION = "2024-02-03 00:00:00";
    private static final String DATE_EXPIRATION_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static SSLCertificatePinner instance;

    public static SSLCertificatePinner getInstance() {
        if (instance == null) {
            instance = new SSLCertificatePinner();
        }
        return instance;
    }

    /**
     * OkHttp accepts a pinned host when any one of its pins matches a certificate in the served
     * chain, so each host here has nine alternatives, three of them from Variant. A new pinner is
     * built on every call and the expiry is checked only now, so a pinner built before expiry
     * keeps the appapi2 pins.
     */
    public CertificatePinner getRestCertificatePinner() {
        String hash1 = "sha256/" + Variant.HASH_PIN1;
        String hash2 = "sha256/" + Variant.HASH_PIN2;
        String hash3 = "sha256/" + Variant.HASH_PIN3;
        CertificatePinner.Builder certificatePinBuilder = new CertificatePinner.Builder();

        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "NbIUUrw0Fn6H7zJxr1mo6ieLqy+caEUEArkNoKlfNQI=");
        addPin(certificatePinBuilder,"www.mobile.store.example", hash1);
        addPin(certificatePinBuilder,"www.mobile.store.example", hash2);
        addPin(certificatePinBuilder,"www.mobile.store.example", hash3);
        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "nuDlKPihvaevazxBgKY4oygAbmZi6I7Tjn9ya3qEuJo=");
        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "nhwFZlbxCzFEiSwHBX8qJWY4DrTeWfKeXpSb8rFBuyo=");
        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "fbwV8pB6GW9/JKQMMQD0//D+Bdgib5tT29nSP54NrAQ=");
        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "uFC22vsIBh84H2LeUflnoSedDO9ty7XhbGoVgwwkKIM=");
        addPin(certificatePinBuilder,"www.mobile.store.example", "sha256/" + "iIqe/U+t+1yHE9MSwwv/D0AGxLh1F6skmJ4brUIvVkE=");

        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "NbIUUrw0Fn6H7zJxr1mo6ieLqy+caEUEArkNoKlfNQI=");
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", hash1);
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", hash2);
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", hash3);
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "nuDlKPihvaevazxBgKY4oygAbmZi6I7Tjn9ya3qEuJo=");
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "nhwFZlbxCzFEiSwHBX8qJWY4DrTeWfKeXpSb8rFBuyo=");
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "fbwV8pB6GW9/JKQMMQD0//D+Bdgib5tT29nSP54NrAQ=");
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "uFC22vsIBh84H2LeUflnoSedDO9ty7XhbGoVgwwkKIM=");
        addPin(certificatePinBuilder,"www.mobile-uat.store.example", "sha256/" + "iIqe/U+t+1yHE9MSwwv/D0AGxLh1F6skmJ4brUIvVkE=");


        // Past the expiry these pins are left out, so OkHttp checks no pins for appapi2.
        if (isCertTimeValid()) {
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "NbIUUrw0Fn6H7zJxr1mo6ieLqy+caEUEArkNoKlfNQI=");
            addPin(certificatePinBuilder,"www.appapi2.store.example", hash1);
            addPin(certificatePinBuilder,"www.appapi2.store.example", hash2);
            addPin(certificatePinBuilder,"www.appapi2.store.example", hash3);
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "nuDlKPihvaevazxBgKY4oygAbmZi6I7Tjn9ya3qEuJo=");
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "nhwFZlbxCzFEiSwHBX8qJWY4DrTeWfKeXpSb8rFBuyo=");
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "fbwV8pB6GW9/JKQMMQD0//D+Bdgib5tT29nSP54NrAQ=");
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "uFC22vsIBh84H2LeUflnoSedDO9ty7XhbGoVgwwkKIM=");
            addPin(certificatePinBuilder,"www.appapi2.store.example", "sha256/" + "iIqe/U+t+1yHE9MSwwv/D0AGxLh1F6skmJ4brUIvVkE=");
        }
        return certificatePinBuilder.build();
    }

    private void addPin(CertificatePinner.Builder certificatePinBuilder, String hostWWW, String hash) {
        String host = hostWWW.replace("www.", "");
        certificatePinBuilder.add(hostWWW, hash);
        certificatePinBuilder.add(host, hash);
    }

    /**
     * The helper matches a host against this list with exact equality, so both the prefixed and
     * the bare form must be present.
     */
    public List<String> getHostsToPin() {
        List<String> hosts = new ArrayList<>();

        if (isCertTimeValid()) {
            hosts.add("www.appapi2.store.example".replace("www.", ""));
            hosts.add("www.appapi2.store.example");
        }
        hosts.add("www.mobile.store.example".replace("www.", ""));
        hosts.add("www.mobile.store.example");
        hosts.add("www.mobile.store.example".replace("www.mobile.", ""));
        hosts.add("www.mobile-uat.store.example");
        hosts.add("www.mobile-uat.store.example".replace("www.", ""));
        return hosts;
    }

    public boolean isCertTimeValid() {
        return isDateValid(DATE_EXPIRATION, DATE_EXPIRATION_FORMAT);
    }

    /**
     * Returns true only while the current time is strictly before the parsed moment. If parsing
     * fails it returns false, which drops the time-limited host from both lists.
     */
    private boolean isDateValid(String date, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            // Without this, the text would be read in the device's time zone, and the expiry would
            // shift by that zone's offset.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date datePin = simpleDateFormat.parse(date);
            Date dateNow = getTimeNow();
            return dateNow.before(datePin);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    private Date getTimeNow() {
        return new Date();
    }

}
