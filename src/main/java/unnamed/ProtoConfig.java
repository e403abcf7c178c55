/*
 * Lite message holding configuration fields. Its static setters assign a field and set that
 * field's presence bit in bitField. Getters return default instances for nested messages that were
 * never set. The repeated items list starts as the shared empty list and is copied into a growable
 * list before the first append. One default instance is registered with LiteMessage at class
 * initialization and also backs newBuilder and dispatch.
 */
package unnamed;

import java.util.Objects;

public final class ProtoConfig extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ProtoConfig defaultInstance = new ProtoConfig();

    static {
        LiteMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    private int bitField;
    private int version;
    private int count;
    private String label;
    private ProtoMessage header;
    private int timeoutMillis;
    private ProtoPayload payload;
    private ProtoFlags flags;
    private ProtoList items;
    private ProtoPolicy policy;
    private ProtoSettings settings;
    private ProtoSource source;
    private ProtoFilter filter;
    private ProtoOptions options;

    /**
     * Only these fields get non-zero defaults; nested message fields start as null.
     */
    public ProtoConfig() {
        label = "";
        timeoutMillis = 1000;
        items = ArrayProtoList.EMPTY;
    }

    public static void addAllItems(ProtoConfig config, Iterable itemsIterable) {
        ProtoList current = config.items;
        // An unmodifiable list is copied with room to grow before items are added
        if (!((AbstractProtoList) current).mutable) {
            ArrayProtoList list = (ArrayProtoList) current;
            // Growth example: an empty list gets capacity 10, and a list of 6 gets capacity 12.
            int size = list.size;
            config.items = list.copyWithCapacity(size == 0 ? 10 : size + size);
        }
        // Items go into whatever list config.items now holds, which is the copy if one was just
        // made.
        AbstractLiteMessage.addAll(itemsIterable, config.items);
    }

    public static void clearItems(ProtoConfig config) {
        // Restores the shared empty list without touching bitField, so the next addAllItems copies
        // again.
        config.items = ArrayProtoList.EMPTY;
    }

    public static void setLabel(ProtoConfig config, String newLabel) {
        // A null label is rejected before the bit or field changes, leaving the message as it was.
        Objects.requireNonNull(newLabel);
        // Bit 2 marks label as set; policy, settings, source, filter and options use 32, 256, 512,
        // 1024 and 2048.
        config.bitField |= 2;
        config.label = newLabel;
    }

    public static void setPolicy(ProtoConfig config, ProtoPolicy policy) {
        // There is no null check here; a null policy is stored with its bit set, and getPolicy
        // then returns the default instance.
        config.policy = policy;
        config.bitField |= 32;
    }

    public static void setSettings(ProtoConfig config, ProtoSettings settings) {
        config.settings = settings;
        config.bitField |= 256;
    }

    public static void setSource(ProtoConfig config, ProtoSource source) {
        Objects.requireNonNull(source);
        config.source = source;
        config.bitField |= 512;
    }

    public static void setFilter(ProtoConfig config, ProtoFilter filter) {
        config.filter = filter;
        config.bitField |= 1024;
    }

    public static void setOptions(ProtoConfig config, ProtoOptions options) {
        Objects.requireNonNull(options);
        config.options = options;
        config.bitField |= 2048;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) defaultInstance.createBuilder();
    }

    public static ProtoConfig getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        switch (op) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = {"", "", "", "", "", FieldVerifier.INSTANCE, "", "", "", "", "", "", "",
                        "", ""};
                return new MessageInfo(defaultInstance, "", fields);
            case 4:
                return new ProtoConfig();
            case 5:
                return new ProtoConfigBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final ProtoSettings getSettings() {
        ProtoSettings settings = this.settings;
        // An unset field returns ProtoSettings.getDefaultInstance() rather than null.
        if (settings == null) {
            return ProtoSettings.getDefaultInstance();
        }
        return settings;
    }

    public final ProtoPolicy getPolicy() {
        ProtoPolicy policy = this.policy;
        if (policy == null) {
            return ProtoPolicy.getDefaultInstance();
        }
        return policy;
    }

    public final String getLabel() {
        // No substitution is needed: label starts as the empty string and setLabel rejects null.
        return label;
    }
}
