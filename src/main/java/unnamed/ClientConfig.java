/*
 * Base configuration for a request client. It holds an interceptor list and connect, read and
 * write timeouts, each with its own TimeUnit. Values are taken from a Builder, and subclasses turn
 * a ClientRequest into a ClientCall. A new Builder defaults every timeout to 10000 ms. A Builder
 * made from an existing config starts from that config's values. The Builder also carries a static
 * XOR string helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ClientConfig implements Cloneable {
    /**
     * This holds the builder's own list object, not a copy. Adding interceptors to the builder
     * after construction therefore changes this config too.
     */
    public List<RequestInterceptor> interceptors;
    public long connectTimeout;
    public TimeUnit connectTimeUnit;
    public long readTimeout;
    public TimeUnit readTimeUnit;
    public long writeTimeout;
    public TimeUnit writeTimeUnit;

    /** 新的request */
    public abstract ClientCall newCall(ClientRequest request);

    public ClientConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        List<RequestInterceptor> interceptors = builder.interceptors;
        this.connectTimeUnit = builder.connectTimeUnit;
        this.readTimeUnit = builder.readTimeUnit;
        this.writeTimeUnit = builder.writeTimeUnit;
        this.interceptors = interceptors;
    }

    public static final class Builder {
        /**
         * A builder made from a config copies its interceptors, timeouts and units.
         */
        public final ArrayList interceptors = new ArrayList();
        /**
         * Together with the no-arg constructor, all three timeouts default to 10000 milliseconds,
         * i.e. 10 seconds each.
         */
        public long connectTimeout = 10000L;
        public TimeUnit connectTimeUnit;
        public long readTimeout;
        public TimeUnit readTimeUnit;
        public long writeTimeout;
        public TimeUnit writeTimeUnit;

        public Builder() {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            connectTimeUnit = unit;
            readTimeout = 10000L;
            readTimeUnit = unit;
            writeTimeout = 10000L;
            writeTimeUnit = unit;
        }

        /**
         * addAll copies the config's interceptors into this builder's own list, so edits here
         * leave the source config untouched. A null interceptor list makes addAll throw
         * NullPointerException. The 10000 field default is overwritten by the config's value.
         */
        public Builder(ClientConfig clientConfig) {
            interceptors.addAll(clientConfig.interceptors);
            connectTimeout = clientConfig.connectTimeout;
            connectTimeUnit = clientConfig.connectTimeUnit;
            readTimeout = clientConfig.readTimeout;
            readTimeUnit = clientConfig.readTimeUnit;
            writeTimeout = clientConfig.writeTimeout;
            writeTimeUnit = clientConfig.writeTimeUnit;
        }

        /** XORs every character with its index. */
        public static final String decrypt(String text) {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ i);
            }
            return new String(chars);
        }
    }
}
