/*
 * Message holding a list of ItemMessage values, with one default instance created and registered
 * in the static initializer. addItem swaps in a mutable copy before adding to an unmodifiable
 * list, so the shared EMPTY list is never written. dynamicMethod answers numbered requests from
 * the base class, such as building a new instance, a builder or message info.
 */
package unnamed;

public final class ItemListMessage extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private ProtoList items;

    public ItemListMessage() {
        items = ObjectListImpl.EMPTY;
    }

    /** 添加一个元素，列表不可修改时先复制： */
    public static void addItem(ItemListMessage itemListMessage, ItemMessage value) {
        ProtoList list = itemListMessage.items;
        if (!list.isModifiable()) {
            itemListMessage.items = LiteMessage.mutableCopy(list);
        }
        itemListMessage.items.add(value);
    }

    /** 创建构建器： */
    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** 获取默认的对象： */
    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** 根据操作编号返回对应的对象： */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Codes are one-based. Code 1 gives byte 1, code 3 gives message info naming ItemMessage,
        // code 4 a new message, code 5 a builder and code 6 the default instance; code 2 and any
        // other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ItemMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        LiteMessage.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }
}
