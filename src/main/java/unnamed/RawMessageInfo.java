/*
 * Holds a FilterTarget, an info string and an object array. A flags integer is decoded from the
 * leading chars of the string; isProto2 and getSyntaxValue read bits of it.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final FilterTarget messageInfo;
    public final Object[] objects;
    public final String info;
    public final int flags;

    public RawMessageInfo(FilterTarget filterTarget, String str, Object[] objArr) {
        this.messageInfo = filterTarget;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Larger values are spread over several chars, 13 bits each.
        int result = charAt & 8191;
        int i = 1;
        int shift = 13;
        char next;
        while (true) {
            int i2 = i + 1;
            next = str.charAt(i);
            if (next < '\ud800') {
                break;
            }
            result |= (next & 8191) << shift;
            shift += 13;
            i = i2;
        }
        this.flags = result | next << shift;
    }

    @Override
    public final FilterTarget getMessageInfo() {
        return this.messageInfo;
    }

    @Override
    public final boolean isProto2() {
        // Bit value 2 of flags marks proto2.
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntaxValue() {
        // Bit value 1 gives syntax 1; without it the result is 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
