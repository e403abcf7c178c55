/*
 * Builds a message by mutating one instance and sharing it on demand. ensureInstance makes the
 * instance immutable and marks it shared. Any later merge first calls copyOnWrite, so a shared
 * instance is never changed. SchemaRegistry supplies the merge, parse, initialization and
 * immutability operations for the instance's class. buildPartial returns the shared instance once
 * its initialization check passes, and clone merges the current state into a new builder obtained
 * from the default instance.
 */
package unnamed;

import java.io.IOException;

/**
 * A builder that works on a mutable message instance and copies it before writing once the
 * instance has been handed out.
 *
 * @param <MessageType> the type of message being built
 * @param <BuilderType> the type of builder
 */
public class MessageBuilder<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractMessageBuilder<MessageType, BuilderType> {

    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;
    public boolean isInstanceShared;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The builder starts unshared, so the first write needs no copy.
        this.instance = (GeneratedMessageBase) defaultInstance.dynamicMethod(4);
        this.isInstanceShared = false;
    }

    /**
     * Replaces the current instance with a new mutable copy of it.
     */
    public final void copyOnWrite() {
        // The fresh instance comes from the same dynamicMethod(4) call, and the current contents
        // are merged into it. The old instance stays as it was for anyone holding it, and callers
        // clear isInstanceShared afterwards.
        GeneratedMessageBase newInstance = (GeneratedMessageBase) instance.dynamicMethod(4);
        GeneratedMessageBase instance = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, instance);
        this.instance = newInstance;
    }

    @Override
    public final HttpResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageBuilder clone() {
        // The merge source comes from ensureInstance(), which marks this builder's instance
        // shared, so this builder copies before its next write.
        MessageBuilder builder = (MessageBuilder) defaultInstance.dynamicMethod(5);
        builder.mergeFrom(ensureInstance());
        return builder;
    }

    public final MessageType buildPartial() {
        MessageType instance = ensureInstance();
        // A cached byte of 1 returns at once and 0 throws at once. Any other value asks the
        // schema, calls dynamicMethod(2) on the instance, and throws if the schema reports the
        // instance as not initialized.
        byte memoizedIsInitialized = (Byte) instance.dynamicMethod(1);
        if (memoizedIsInitialized != 1) {
            if (memoizedIsInitialized != 0) {
                boolean isInitialized = SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).isInitialized(instance);
                instance.dynamicMethod(2);
                if (isInitialized) {
                    return instance;
                }
            }

            throw new UninitializedMessageException();
        } else {
            return instance;
        }
    }

    public final MessageType ensureInstance() {
        // Once shared, the instance is returned as it is. Otherwise it is made immutable first,
        // and later writes will copy it.
        if (isInstanceShared) {
            return (MessageType) instance;
        } else {
            GeneratedMessageBase instance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
            isInstanceShared = true;
            return (MessageType) this.instance;
        }
    }

    public final MessageBuilder mergeFrom(byte[] input, int length, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException {
        // A shared instance is copied first so that parsing never alters a message already handed
        // out.
        if (isInstanceShared) {
            copyOnWrite();
            isInstanceShared = false;
        }
        try {
            // Parses bytes 0 up to length of input into the instance; the start offset is always
            // 0.
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).parseFrom(instance, input, 0, length, new ExtensionInput(extensionRegistry));
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
        return this;
    }

    public final MessageBuilder mergeFrom(GeneratedMessageBase other) {
        if (isInstanceShared) {
            copyOnWrite();
            isInstanceShared = false;
        }
        GeneratedMessageBase instance = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, other);
        return this;
    }

}
