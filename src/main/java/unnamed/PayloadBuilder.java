/*
 * Builder seeded with the RecordMessage default instance; both constructors start from that same
 * instance.
 */
package unnamed;

public final class PayloadBuilder extends BaseComponent implements ProtoMessageOrBuilder {
    public PayloadBuilder(KotlinChecks kotlinChecks) {
        super(RecordMessage.getDefaultInstance());
    }

    public PayloadBuilder() {
        super(RecordMessage.getDefaultInstance());
    }
}
