/*
 * Serves an AES KeyGenerator and a secret-key KeyStore that share one alias-to-key map held by the
 * provider object. A key generated from a spec that names an alias is then returned by
 * KeyStore.getKey for that alias. Each service's newInstance passes the provider into the new spi,
 * which is how every Store and AesGenerator reaches that map. install() has to run before the code
 * under test asks for the provider by name; later calls keep the first instance and its keys.
 */
package it.ralrotia.android.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric does not have.
 * Offers KeyStore "AndroidKeyStore" (secret keys only) and KeyGenerator "AES" that, like the real one,
 * stores the generated key under KeyGenParameterSpec.getKeystoreAlias(). Uses only JDK types
 * (KeyGenParameterSpec is read by reflection), so it works whichever class loader (the JVM's or a
 * Robolectric sandbox's) loaded it. Keys live in the provider instance, i.e. for the whole JVM.
 */
public final class FakeAndroidKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /**
     * A ConcurrentHashMap, so a null alias or key throws NullPointerException in the methods below
     * that look up, store or remove it.
     */
    final Map<String, Key> keys = new ConcurrentHashMap<>();

    public FakeAndroidKeyStore() {
        super(NAME, "1.0", "in-memory AndroidKeyStore stand-in for JVM tests");
        // Overriding newInstance avoids Service's default, which would build the spi reflectively
        // from its class name through a no-argument constructor; Store and AesGenerator have no
        // such constructor.
        final FakeAndroidKeyStore self = this;
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new Store(self); }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new AesGenerator(self); }
        });
    }

    /** Registers one instance for the whole JVM (no-op if a provider of that name is already there). */
    public static synchronized void install() {
        // Added at the lowest priority, so an AES KeyGenerator lookup that names no provider may
        // get an earlier provider's generator, which stores nothing in this map.
        if (Security.getProvider(NAME) == null) Security.addProvider(new FakeAndroidKeyStore());
    }

    public static final class Store extends KeyStoreSpi {
        private final FakeAndroidKeyStore p;
        Store(FakeAndroidKeyStore p) { this.p = p; }
        @Override public Key engineGetKey(String alias, char[] password) { return p.keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is kept: each call for a known alias returns the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return p.keys.containsKey(alias) ? new Date() : null; }
        /**
         * Password and chain are ignored; an alias that already exists is overwritten.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { p.keys.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { p.keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(p.keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return p.keys.containsKey(alias); }
        @Override public int engineSize() { return p.keys.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return p.keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Still required, because java.security.KeyStore rejects other calls until load has run;
         * here it neither reads nor clears the keys.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private final FakeAndroidKeyStore p;
        private String alias;
        private int keySize = 256;
        private SecureRandom random = new SecureRandom();
        AesGenerator(FakeAndroidKeyStore p) { this.p = p; }

        @Override protected void engineInit(SecureRandom r) { if (r != null) random = r; }
        @Override protected void engineInit(int size, SecureRandom r) { keySize = size; engineInit(r); }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom r) {
            engineInit(r);
            try {  // android.security.keystore.KeyGenParameterSpec, possibly from a sandbox class loader
                // Reflection by method name rather than a cast, since the spec's class may come
                // from another class loader; null params fail here with NullPointerException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                // A size of 0 or less keeps the earlier keySize, which is 256 unless an init(int,
                // ...) changed it.
                if (size > 0) keySize = size;
            } catch (ReflectiveOperationException e) {
                // If getKeystoreAlias succeeded before the failure, its alias stays set.
                throw new IllegalArgumentException("expected a KeyGenParameterSpec, got " + params, e);
            }
        }
        @Override protected SecretKey engineGenerateKey() {
            // keySize is in bits and is rounded down to whole bytes, so 256 gives 32 bytes.
            byte[] raw = new byte[keySize / 8];
            random.nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, "AES");
            // Without a spec-based init there is no alias, and the key is only returned. With one,
            // each later generateKey on this generator replaces the key under the same alias.
            if (alias != null) p.keys.put(alias, key);
            return key;
        }
    }
}
